/*
 * Keeps a process-wide stack of live activities, pushed on creation and removed on destruction by
 * BaseApplication's lifecycle callbacks, so callers can reach the newest activity or finish them
 * all. The stack is a static field created on first access; the singleton instance itself holds no
 * state.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：由BaseApplication注册的生命周期回调在创建时入栈、销毁时出栈
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static volatile AppManager instance;

    private AppManager() {
    }

    /**
     * 单例
     */
    public static AppManager getAppManager() {
        // Double-checked locking; volatile makes other threads see a fully built instance.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        return activityStack;
    }

    /**
     * 添加Activity到栈顶
     */
    public void addActivity(Activity activity) {
        getActivityStack().add(activity);
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Removes the first equal entry; an activity not in the stack leaves it unchanged.
            getActivityStack().remove(activity);
        }
    }

    /**
     * 当前Activity（栈顶，最后创建的那个）；栈为空时返回null
     */
    public Activity getCurrentActivity() {
        Stack<Activity> stack = getActivityStack();
        return stack.empty() ? null : stack.lastElement();
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        Stack<Activity> stack = getActivityStack();
        // Copied first: finish() may destroy synchronously and call removeActivity on the stack.
        for (Activity activity : new ArrayList<>(stack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards so nothing stays referenced even if an activity's destroy callback
        // has not run yet.
        stack.clear();
    }
}
