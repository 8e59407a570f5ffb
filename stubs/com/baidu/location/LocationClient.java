// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient): Baidu's location
// service can't be had here, so a fix is the device's last known location from Android's LocationManager
// (GPS, else network); with none, the listeners get a BDLocation of type TypeCriteriaException (no fix).
// Fixes are delivered on the main thread, once per start/request, or every scanSpan ms (>= 1000).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation lastKnown;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation fix = locate();
            lastKnown = fix;
            for (BDLocationListener l : listeners) l.onReceiveLocation(fix);
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        registerLocationListener((BDLocationListener) listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        unRegisterLocationListener((BDLocationListener) listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : new LocationClientOption(option);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(deliver);
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
        main.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more fix; 0 when asked, 1 when the client isn't started. */
    public int requestLocation() {
        if (!started) return 1;
        main.removeCallbacks(deliver);
        main.post(deliver);
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastKnown;
    }

    /**
     * Only the fix kind, time, coordinates, radius, speed, bearing and altitude are filled in. The
     * option's coordinate type, address, location description and nearby-place requests are never
     * applied, so coordinates stay in Android's WGS84. The SDK instead converts them to coorType
     * and fills in the address when asked.
     */
    private BDLocation locate() {
        BDLocation fix = new BDLocation();
        fix.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        Location device = null;
        int type = BDLocation.TypeCriteriaException;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            try {
                if (option.openGps || option.mode == LocationClientOption.LocationMode.Device_Sensors) {
                    device = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    type = BDLocation.TypeGpsLocation;
                }
                if (device == null && option.mode != LocationClientOption.LocationMode.Device_Sensors) {
                    device = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    type = BDLocation.TypeNetWorkLocation;
                }
            } catch (SecurityException | IllegalArgumentException noAccess) {
                device = null;
            }
        }
        if (device == null) {
            fix.setLocType(BDLocation.TypeCriteriaException);
            return fix;
        }
        fix.setLocType(type);
        fix.setLatitude(device.getLatitude());
        fix.setLongitude(device.getLongitude());
        if (device.hasAccuracy()) fix.setRadius(device.getAccuracy());
        if (device.hasSpeed()) fix.setSpeed(device.getSpeed());
        if (device.hasBearing()) fix.setDirection(device.getBearing());
        if (device.hasAltitude()) fix.setAltitude(device.getAltitude());
        return fix;
    }
}
