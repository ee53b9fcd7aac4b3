package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MarkerOptions. The stand-in map draws no icons, so the icon
 * scale is not kept.
 */
public final class MarkerOptions extends OverlayOptions {

    private BitmapDescriptor icon;
    private LatLng position;
    private InfoWindow infoWindow;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions scaleX(float scaleX) {
        return this;
    }

    public MarkerOptions scaleY(float scaleY) {
        return this;
    }

    public MarkerOptions infoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Marker(position, icon, infoWindow);
    }
}
