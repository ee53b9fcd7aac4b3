/**
 * Stand-in for the GroMore ad SDK's TTNetworkRequestInfo: the ad network app id and slot id of a
 * fallback request.
 */
package com.bytedance.msdk.api;

public abstract class TTNetworkRequestInfo {

    private final String appId;

    private final String adNetworkSlotId;

    protected TTNetworkRequestInfo(String appId, String adNetworkSlotId) {
        this.appId = appId;
        this.adNetworkSlotId = adNetworkSlotId;
    }
}
