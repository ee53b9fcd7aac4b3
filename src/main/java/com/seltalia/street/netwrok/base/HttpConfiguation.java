/*
 * Holds an immutable base URL and a changeable time-out; create() builds an instance and
 * setTimeOut() returns it, so the calls chain.
 */
package com.seltalia.street.netwrok.base;

/**
 * Settings of one RetrofitClient: the base URL and the connect/read/write time-out in ms.
 */
public class HttpConfiguation {

    private static final int DEFAULT_TIME_OUT = 15000;

    private final String baseUrl;

    /**
     * Starts at DEFAULT_TIME_OUT; RetrofitClient applies this one value to connect, read and
     * write.
     */
    private int timeOut = DEFAULT_TIME_OUT;

    private HttpConfiguation(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static HttpConfiguation create(String baseUrl) {
        return new HttpConfiguation(baseUrl);
    }

    public HttpConfiguation setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getTimeOut() {
        return timeOut;
    }
}
