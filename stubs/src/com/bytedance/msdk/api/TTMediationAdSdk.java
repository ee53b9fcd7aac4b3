/**
 * Stand-in for the GroMore ad SDK's TTMediationAdSdk, an ad service: initialising only records the
 * configuration; no ad is ever served.
 */
package com.bytedance.msdk.api;

import android.content.Context;

public class TTMediationAdSdk {

    private static TTAdConfig config;

    public static void initialize(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }
}
