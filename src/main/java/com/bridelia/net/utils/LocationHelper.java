/*
 * Each helper owns one location client with a single listener of its own, and every result from it
 * goes through dispatch(). dispatch() hands the result first to each registered
 * BDLocationListener, then to the LocationCallback. Last comes the LocationListener, which gets
 * onLocationChanged for a fix and onLocationFailed otherwise. The option is built at construction
 * and set again on each start(). The permission flow has three steps: checkPermissionAndLocate()
 * asks for the permission, the activity passes the result to onRequestPermissionsResult(), and
 * that method calls start().
 */
package com.bridelia.net.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bridelia.net.app.MerriApp;

import java.util.ArrayList;
import java.util.List;

/**
 * One location client: listeners registered on it get each fix; a callback (LocationCallback,
 * or LocationListener with a failure branch) gets fixes too. It can ask for the location
 * permission first and starts once that is granted.
 */
public class LocationHelper {

    /** Ask for the permission when it is missing, then locate. */
    public static final int MODE_REQUEST = 1;
    /**
     * onRequestPermissionsResult acts only on results that carry this code.
     */
    public static final int REQUEST_CODE_LOCATION = 0x4c4f;

    /**
     * Created on the first call to getInstance and kept for the rest of the process.
     */
    private static LocationHelper instance;

    private final Context context;
    private final Activity activity;
    private final int mode;
    private final LocationClient client;
    /**
     * registerListener keeps null and duplicate entries out of this list.
     */
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    /**
     * Only one callback of each kind is held. Setting another replaces the old one, and passing
     * null clears it.
     */
    private LocationCallback callback;
    private LocationListener locationListener;

    public interface LocationCallback {
        void onLocationReceived(BDLocation location);
    }

    public interface LocationListener {
        void onLocationChanged(BDLocation location);

        void onLocationFailed(int code, String msg);
    }

    /**
     * Mode 0 means this helper never asks for the permission itself.
     */
    public LocationHelper(Context context) {
        this(context, 0);
    }

    public LocationHelper(Context context, int mode) {
        // The client is built on the application context when one exists, so it does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // This is non-null only when an Activity was passed in. getInstance passes the
        // application, so the shared helper never requests the permission.
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.mode = mode;
        this.client = new LocationClient(this.context);
        this.option = getDefaultLocationOption();
        client.setLocOption(option);
        // This is the client's only listener, so every consumer is reached through dispatch.
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                dispatch(location);
            }
        });
    }

    /** The app-wide helper. */
    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper(MerriApp.getInstance());
        }
        return instance;
    }

    private void dispatch(BDLocation location) {
        // The loop runs over a copy, so a listener may unregister during its callback without a
        // ConcurrentModificationException.
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        if (callback != null) {
            callback.onLocationReceived(location);
        }
        if (locationListener != null) {
            // A TypeGpsLocation result goes to onLocationChanged. Any other type goes to
            // onLocationFailed with that type as the code, and a null result is reported as
            // TypeNone.
            if (isFix(location)) {
                locationListener.onLocationChanged(location);
            } else {
                locationListener.onLocationFailed(location == null ? BDLocation.TypeNone : location.getLocType(), "location failed");
            }
        }
    }

    /** A fix: GPS, network, offline or cached. */
    static boolean isFix(BDLocation location) {
        if (location == null) {
            return false;
        }
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeCacheLocation;
    }

    public void registerListener(BDLocationListener listener) {
        // contains compares with equals, so registering the same listener twice still gives one
        // call per result.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationListener(LocationCallback callback) {
        this.callback = callback;
    }

    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    /** High accuracy, bd09ll coordinates, with the address, one fix unless a scan span is set. */
    public LocationClientOption getDefaultLocationOption() {
        LocationClientOption o = new LocationClientOption();
        o.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        o.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix each time the client starts.
        o.setScanSpan(0);
        o.setIsNeedAddress(true);
        o.setOpenGps(true);
        o.setIsNeedLocationDescribe(true);
        o.setIsNeedLocationPoiList(true);
        return o;
    }

    public LocationClientOption getDefaultLocationClientOption() { return getDefaultLocationOption(); }
    public LocationClientOption getDefaultOption() { return getDefaultLocationOption(); }

    /** The option in use; changes to it take effect on the next start. */
    public LocationClientOption getLocationOption() {
        return option;
    }

    public LocationClientOption getOption() {
        return option;
    }

    /**
     * A null option is ignored. A running client is stopped but not restarted, so locating resumes
     * only after start().
     */
    public void setLocationOption(LocationClientOption option) {
        if (option != null) {
            if (client.isStarted()) {
                client.stop();
            }
            this.option = option;
            client.setLocOption(option);
        }
    }

    public void setOption(LocationClientOption option) {
        setLocationOption(option);
    }

    public void start() {
        client.setLocOption(option);
        // On a client that is already running, start() only sets the option and does not start it
        // again.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void startClient() { start(); }
    public void startLocation() { start(); }

    public void stop() {
        client.stop();
    }

    public void stopLocation() { stop(); }

    public boolean hasPermission() {
        // Below Android 6 permissions are granted at install, so the check is skipped there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Locates now when the permission is there; else, in MODE_REQUEST, asks the user for it. */
    public void checkPermissionAndLocate() {
        if (hasPermission()) {
            start();
        } else if (mode == MODE_REQUEST && activity != null) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    /** Starts locating once the permission asked for is granted. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_LOCATION) {
            return;
        }
        // One granted entry, fine or coarse, is enough to start. If every entry is denied, nothing
        // happens.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                start();
                return;
            }
        }
    }
}
