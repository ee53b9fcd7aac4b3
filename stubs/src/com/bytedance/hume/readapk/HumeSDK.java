/**
 * Stand-in for HumeSDK, the reader of the channel written into the APK: this package carries no
 * channel, so it reports "".
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
