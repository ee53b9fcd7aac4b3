package com.baidu.lbsapi;

import android.content.Context;

/**
 * Stand-in for the Baidu panorama SDK's BMapManager. Its key check stands in for the licence
 * server, which accepts no key: init reports a non-zero error to the listener and returns false.
 */
public class BMapManager {

    private static final int KEY_REFUSED = -1;

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        listener.onGetPermissionState(KEY_REFUSED);
        return false;
    }
}
