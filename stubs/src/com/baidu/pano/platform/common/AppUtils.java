package com.baidu.pano.platform.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Baidu panorama SDK's app helper: whether a package is installed.
 */
public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
