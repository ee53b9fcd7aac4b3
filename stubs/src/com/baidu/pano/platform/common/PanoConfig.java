package com.baidu.pano.platform.common;

import com.baidu.lbsapi.model.BannerInfo;

/**
 * Stand-in for the Baidu panorama SDK's configuration, which its server fills. The stand-in
 * reaches no such server, so there is no banner and no placeholder value.
 */
public class PanoConfig {

    public static BannerInfo getBannerInfo() {
        return null;
    }

    public static String getPlaceholderValue() {
        return "";
    }
}
