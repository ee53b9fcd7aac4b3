package com.baidu.mapapi.search.recommendstop;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.RecommendStopInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's recommend-stop search (a map server): answers with the stops
 * of the PlaceTable within 30 km of the asked point, nearest first, at most 5. The answer is posted
 * to the main thread; after destroy() none is delivered.
 */
public class RecommendStopSearch {

    private static final double RADIUS_METRES = 30000;
    private static final int MAX_STOPS = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRecommendStopResultListener listener;

    public static RecommendStopSearch newInstance() {
        return new RecommendStopSearch();
    }

    public void setOnGetRecommendStopResultListener(OnGetRecommendStopResultListener listener) {
        this.listener = listener;
    }

    /**
     * The stops are found and sorted on the calling thread before this returns; only the callback
     * waits for the main thread. The SDK sends the search to Baidu's server instead.
     */
    public void requestRecommendStop(RecommendStopSearchOption option) {
        final LatLng at = option.location;
        List<PlaceTable.Place> near = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.PLACES) {
            if (place.stop && distanceTo(at, place) <= RADIUS_METRES) {
                near.add(place);
            }
        }
        Collections.sort(near, (a, b) -> Double.compare(distanceTo(at, a), distanceTo(at, b)));
        List<RecommendStopInfo> stops = new ArrayList<>();
        for (PlaceTable.Place place : near.subList(0, Math.min(MAX_STOPS, near.size()))) {
            stops.add(new RecommendStopInfo(place.name, new LatLng(place.latitude, place.longitude)));
        }
        final RecommendStopResult result = new RecommendStopResult(stops);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetRecommendStopResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    private static double distanceTo(LatLng at, PlaceTable.Place place) {
        return PlaceTable.distance(at.latitude, at.longitude, place.latitude, place.longitude);
    }
}
