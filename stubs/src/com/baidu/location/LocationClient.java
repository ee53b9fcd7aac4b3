package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (a device). Its position is the system
 * property "baidu.location" = "lat,lon" (decimal degrees, bd09ll), read at each fix; with no
 * property there is no fix. Once started it gives a fix on the main thread at once and then every
 * scan span, until stopped.
 */
public class LocationClient {

    private static final String LOCATION_PROPERTY = "baidu.location";
    /**
     * The accuracy the device reports, in metres.
     */
    private static final float RADIUS = 10f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            deliverFix();
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(scan);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(scan);
    }

    private void deliverFix() {
        String position = System.getProperty(LOCATION_PROPERTY);
        if (position == null) {
            return;
        }
        String[] parts = position.split(",");
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        BDLocation location = new BDLocation(latitude, longitude, RADIUS,
                option.isNeedAddress ? PlaceTable.nearest(latitude, longitude) : null);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
