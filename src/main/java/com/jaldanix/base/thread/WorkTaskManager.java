/*
 * Lazily created singleton around one single-thread executor, whose worker thread is named
 * "WorkTaskManager".
 */
package com.jaldanix.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务管理：任务按添加顺序在同一个工作线程中依次执行
 */
public class WorkTaskManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile WorkTaskManager sInstance;

    private final ExecutorService mExecutor;

    private WorkTaskManager() {
        mExecutor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "WorkTaskManager"));
    }

    public static WorkTaskManager getInstance() {
        if (sInstance == null) {
            synchronized (WorkTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new WorkTaskManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 添加后台任务
     *
     * @param task 在工作线程中执行
     */
    public void addWorkEventTask(Runnable task) {
        // The executor is never shut down, so execute accepts every task and queues it behind the
        // ones before it.
        mExecutor.execute(task);
    }
}
