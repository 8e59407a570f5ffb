package com.bridelia.net.activity.message.location;

import com.bridelia.net.app.MerriApp;

/**
 * The location helper under the name SelectLocationAty imports, one for the app; the logic is in
 * utils.LocationHelper.
 */
public class LocationHelper extends com.bridelia.net.utils.LocationHelper {

    private static LocationHelper instance;

    private LocationHelper() {
        super(MerriApp.getInstance());
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }
}
