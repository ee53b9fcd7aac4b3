package com.baidu.mapapi.search.recommendstop;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's RecommendStopSearchOption: where to look for stops.
 */
public class RecommendStopSearchOption {

    LatLng location;

    public RecommendStopSearchOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
