package com.jaldanix.base.base;

import android.app.Application;

/**
 * T is the value runBackground returns, which runMainAfterBackground then receives on the main
 * thread. Use Void when there is none.
 */
public interface IModuleInit<T> {
    /**
     * 初始化任务，在 Application onCreate 中最先执行
     */
    boolean onInitAhead(Application application, boolean isMainProcess);

    /**
     * 初始化任务，在 Application onCreate 中最后执行
     */
    boolean onInitLow(Application application,boolean isMainProcess);

    /**
     * 初始化任务，工作线程中执行
     */
    T runBackground(Application application, boolean isMainProcess);

    /**
     * 初始化任务，runBackground 之后在主线程中执行
     */
    void runMainAfterBackground(Application application, boolean isMainProcess,T t);

}
