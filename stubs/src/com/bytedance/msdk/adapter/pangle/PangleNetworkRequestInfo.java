/**
 * Stand-in for the GroMore ad SDK's PangleNetworkRequestInfo: a fallback request to the Pangle
 * network (app id, slot id).
 */
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class PangleNetworkRequestInfo extends TTNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String adNetworkSlotId) {
        super(appId, adNetworkSlotId);
    }
}
