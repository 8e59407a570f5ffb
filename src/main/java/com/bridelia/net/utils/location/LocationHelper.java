package com.bridelia.net.utils.location;

import android.app.Activity;

/** The location helper under the name the nearby screens import; the logic is in utils.LocationHelper. */
public class LocationHelper extends com.bridelia.net.utils.LocationHelper {

    public LocationHelper(Activity activity, int mode) {
        super(activity, mode);
    }
}
