/**
 * Stand-in for ShareSDK (MobTech) Wechat platform; see Platform for how it signs in.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
