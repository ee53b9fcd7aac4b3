package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Marker: keeps the position, icon and info window it was added
 * with.
 */
public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final InfoWindow infoWindow;

    Marker(LatLng position, BitmapDescriptor icon, InfoWindow infoWindow) {
        this.position = position;
        this.icon = icon;
        this.infoWindow = infoWindow;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }
}
