/**
 * Stand-in for the GroMore ad SDK's AdSlot: the size an ad is requested in.
 */
package com.bytedance.msdk.api;

public class AdSlot {

    private final int imgAcceptedWidth;

    private final int imgAcceptedHeight;

    private AdSlot(Builder builder) {
        this.imgAcceptedWidth = builder.width;
        this.imgAcceptedHeight = builder.height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
