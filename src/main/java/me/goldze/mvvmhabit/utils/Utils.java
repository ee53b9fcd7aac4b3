/*
 * Holds process-wide Android state for the other helpers. init stores the application context and
 * creates a Handler on the main looper, while getHandler and getGson create their objects on first
 * use. getContext throws until init has run, so SPUtils and ToastUtils depend on init being called
 * first.
 */
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * 常用工具的入口：在Application中init后，提供全局Context、主线程Handler和Gson
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Handler handler;
    private static Gson gson;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(@NonNull Context context) {
        // Keeping the application context rather than the given Activity keeps a screen from being
        // held in a static field; the given context is kept only when it has no application
        // context.
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 获取ApplicationContext
     */
    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("should be initialized in application");
    }

    /**
     * 主线程Handler
     */
    public static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
