/**
 * Stand-in for the GroMore ad SDK's TTSplashAdListener: events of a shown splash ad.
 */
package com.bytedance.msdk.api.splash;

public interface TTSplashAdListener {

    void onAdClicked();

    void onAdShow();

    void onAdSkip();

    void onAdDismiss();
}
