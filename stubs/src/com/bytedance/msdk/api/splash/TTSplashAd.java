/**
 * Stand-in for the GroMore ad SDK's TTSplashAd, an ad service that never fills an ad: loadAd
 * reports onSplashAdLoadFail, and showAd has nothing to show.
 */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class TTSplashAd {

    private final String adUnitId;

    private TTSplashAdListener listener;

    public TTSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTNetworkRequestInfo networkRequestInfo,
                       TTSplashAdLoadCallback callback, int timeOut) {
        if (callback != null) {
            callback.onSplashAdLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad for unit " + adUnitId));
        }
    }

    public void showAd(ViewGroup container) {
    }

    public void destroy() {
        listener = null;
    }
}
