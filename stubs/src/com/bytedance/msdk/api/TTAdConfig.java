/**
 * Stand-in for the GroMore ad SDK's TTAdConfig: the app's ad account settings.
 */
package com.bytedance.msdk.api;

public class TTAdConfig {

    private final String appId;

    private final String appName;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
    }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
