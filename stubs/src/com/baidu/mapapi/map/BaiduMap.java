package com.baidu.mapapi.map;

import com.baidu.platform.comapi.map.MapController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (a renderer: it draws nothing). It keeps the map
 * type, the overlays, the location layer's switch and data, and calls the loaded callback once its
 * MapView is attached. The status and its listener live in the view's MapController, which
 * pinch gestures drive too.
 */
public class BaiduMap {

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        /**
         * Called instead of the one-argument form for a gesture, with reason 1.
         */
        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {

        void onMapLoaded();
    }

    private final MapController controller;
    private final List<Overlay> overlays = new ArrayList<>();
    /**
     * 1 is the normal map, 2 the satellite map.
     */
    private int mapType = 1;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;

    BaiduMap(MapController controller) {
        this.controller = controller;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public MapStatus getMapStatus() {
        return controller.getBaiduMapStatus();
    }

    /**
     * Applies the update at once (zoom kept within 4..21); the listener hears start, change and
     * finish before this returns.
     */
    public void setMapStatus(MapStatusUpdate update) {
        controller.setBaiduMapStatus(update.apply(getMapStatus()));
    }

    /**
     * The stand-in does not animate: same as setMapStatus.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        controller.setOnMapStatusChangeListener(listener);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    /**
     * Runs once, posted by the MapView when it is attached.
     */
    void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /**
     * Removes the overlays; the location layer stays.
     */
    public void clear() {
        overlays.clear();
    }

    /**
     * The overlays on the map, in the order they were added.
     */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }
}
