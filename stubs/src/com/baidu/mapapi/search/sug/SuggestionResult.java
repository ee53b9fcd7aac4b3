package com.baidu.mapapi.search.sug;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's SuggestionResult: the suggestions found (an empty list when
 * none).
 */
public class SuggestionResult {

    private final List<SuggestionInfo> allSuggestions;

    SuggestionResult(List<SuggestionInfo> allSuggestions) {
        this.allSuggestions = allSuggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
