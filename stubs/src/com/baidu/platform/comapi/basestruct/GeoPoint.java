package com.baidu.platform.comapi.basestruct;

/**
 * Stand-in for the Baidu map SDK's GeoPoint: a point in decimal degrees.
 */
public class GeoPoint {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
