/**
 * Stand-in for the GroMore ad SDK's TTSplashAdLoadCallback: the outcome of loading a splash ad.
 */
package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

public interface TTSplashAdLoadCallback {

    void onSplashAdLoadFail(AdError adError);

    void onSplashAdLoadSuccess();

    void onAdLoadTimeout();
}
