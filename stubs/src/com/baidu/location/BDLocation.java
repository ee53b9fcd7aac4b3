package com.baidu.location;

import com.baidu.mapapi.search.core.PlaceTable;

/**
 * Stand-in for the Baidu location SDK's BDLocation: a fix (bd09ll, radius in metres) and, when
 * the address was asked for, the address of the nearest known place; otherwise the address parts
 * are null.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final PlaceTable.Place place;

    BDLocation(double latitude, double longitude, float radius, PlaceTable.Place place) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.place = place;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCountryCode() {
        return place == null ? null : place.countryCode;
    }

    public String getCountry() {
        return place == null ? null : place.country;
    }

    public String getProvince() {
        return place == null ? null : place.province;
    }

    public String getCity() {
        return place == null ? null : place.city;
    }

    public String getDistrict() {
        return place == null ? null : place.district;
    }

    public String getTown() {
        return place == null ? null : place.town;
    }

    public String getStreet() {
        return place == null ? null : place.street;
    }

    public String getAddrStr() {
        return place == null ? null : place.country + place.address();
    }
}
