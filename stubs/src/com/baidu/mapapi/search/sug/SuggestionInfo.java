package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's SuggestionInfo: a suggested place's name (key), address and
 * point.
 */
public class SuggestionInfo {

    private final String key;
    private final String address;
    private final LatLng pt;

    SuggestionInfo(String key, String address, LatLng pt) {
        this.key = key;
        this.address = address;
        this.pt = pt;
    }

    public String getKey() {
        return key;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getPt() {
        return pt;
    }
}
