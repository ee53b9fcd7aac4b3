package com.baidu.mapapi.search.recommendstop;

/**
 * Stand-in for the Baidu search SDK's recommend-stop result listener.
 */
public interface OnGetRecommendStopResultListener {

    void onGetRecommendStopResult(RecommendStopResult result);
}
