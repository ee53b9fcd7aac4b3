/*
 * Application base that, when the process starts, sets up Utils and MMKV and then registers
 * activity lifecycle callbacks that feed AppManager's activity stack. Only creation and
 * destruction are acted on; the other callbacks are empty.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Application基类：初始化Utils与MMKV，并用Activity生命周期回调维护AppManager的Activity栈
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in onCreate, before any activity of the process is created, so the first activity
        // is already tracked.
        init(this);
    }

    private static void init(@NonNull Application application) {
        //初始化工具类
        Utils.init(application);
        //MMKV 须在首次读写前初始化
        MMKV.initialize(application);
        //注册监听每个activity的生命周期,便于堆栈式管理
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added at creation, so stack order is creation order and its top is the newest
                // activity.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Pairs with addActivity; a destroyed activity leaves the stack.
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }
}
