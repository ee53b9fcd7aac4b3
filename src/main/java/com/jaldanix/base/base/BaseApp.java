/*
 * Application startup that runs module initialization through ModuleLifecycleConfig in three
 * stages: the ahead stage right away, a work stage queued on WorkTaskManager, and the low stage
 * right away. Every stage is told whether this is the main process.
 */
package com.jaldanix.base.base;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.jaldanix.base.config.ModuleLifecycleConfig;
import com.jaldanix.base.thread.WorkTaskManager;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.AppUtils;

/**
 * DESC：App 基础类
 */
public class BaseApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Computed once and captured by the queued task, so every stage gets the same answer.
        boolean isMainProcess = AppUtils.isMainProcess(this);
        ModuleLifecycleConfig.getInstance().initModuleAhead(this,isMainProcess);
        WorkTaskManager.getInstance().addWorkEventTask(() -> {
            ModuleLifecycleConfig.getInstance().initModuleAsWork(this,isMainProcess);
        });
        ModuleLifecycleConfig.getInstance().initModuleLow(this,isMainProcess);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached.
        MultiDex.install(base);
    }
}
