package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's RecommendStopInfo: one recommended pick-up stop.
 */
public class RecommendStopInfo {

    private final String name;
    private final LatLng location;

    public RecommendStopInfo(String name, LatLng location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public LatLng getLocation() {
        return location;
    }
}
