package com.baidu.mapapi.search.recommendstop;

import com.baidu.mapapi.search.core.RecommendStopInfo;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's RecommendStopResult: the stops found, nearest first (an
 * empty list when none).
 */
public class RecommendStopResult {

    private final List<RecommendStopInfo> recommendStopInfoList;

    RecommendStopResult(List<RecommendStopInfo> recommendStopInfoList) {
        this.recommendStopInfoList = recommendStopInfoList;
    }

    public List<RecommendStopInfo> getRecommendStopInfoList() {
        return recommendStopInfoList;
    }
}
