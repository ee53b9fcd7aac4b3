package com.baidu.lbsapi.model;

/**
 * Stand-in for the Baidu panorama SDK's banner info: the app and web URLs a banner opens, and an
 * optional placeholder in them to replace.
 */
public class BannerInfo {

    private final String appUrl;
    private final String h5Url;
    private final String placeholder;

    public BannerInfo(String appUrl, String h5Url, String placeholder) {
        this.appUrl = appUrl;
        this.h5Url = h5Url;
        this.placeholder = placeholder;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public boolean hasPlaceholder() {
        return placeholder != null && !placeholder.isEmpty();
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
