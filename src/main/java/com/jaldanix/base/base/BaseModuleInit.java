/*
 * Initializer for the base module. In the ahead stage it enables KLog according to
 * BuildConfig.DEBUG and centers toasts with no offset. The background, after-background and low
 * stages do nothing, and each stage returns false or null.
 */
package com.jaldanix.base.base;

import android.app.Application;
import android.view.Gravity;

import com.jaldanix.base.BuildConfig;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BaseModuleInit implements IModuleInit<Void> {
    @Override
    public boolean onInitAhead(Application application, boolean isMainProcess) {
        KLog.init(BuildConfig.DEBUG);
        // Gravity.CENTER with x and y offsets of 0 places every toast in the middle of the screen.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        return false;
    }

    @Override
    public Void runBackground(Application application, boolean isMainProcess) {
        return null;
    }

    @Override
    public void runMainAfterBackground(Application application, boolean isMainProcess, Void o) {

    }

    @Override
    public boolean onInitLow(Application application, boolean isMainProcess) {
        return false;
    }
}
