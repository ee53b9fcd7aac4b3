package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's suggestion search (a map server): answers with the places of
 * the PlaceTable whose name contains the keyword and whose city matches the asked one (either
 * name containing the other, so "北京" finds "北京市"), in table order. The answer is posted to the
 * main thread; after destroy() none is delivered.
 */
public class SuggestionSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionInfo> suggestions = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.PLACES) {
            boolean cityMatches = place.city.contains(option.city) || option.city.contains(place.city);
            if (cityMatches && place.name.contains(option.keyword)) {
                suggestions.add(new SuggestionInfo(place.name, place.address(), new LatLng(place.latitude, place.longitude)));
            }
        }
        final SuggestionResult result = new SuggestionResult(suggestions);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
    }
}
