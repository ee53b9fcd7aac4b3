/**
 * Stand-in for the GroMore ad SDK's AdError: why an ad was not loaded.
 */
package com.bytedance.msdk.api;

public class AdError {

    /** No ad filled the request. */
    public static final int ERROR_CODE_NO_AD = 20005;

    public final int code;

    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
