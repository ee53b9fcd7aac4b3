/*
 * Thin wrapper over android.util.Log. Every level method funnels into print, which checks one
 * global on/off switch, puts the default tag in place of a null tag, and turns the message into
 * text.
 */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * 日志工具：init(false)后不再输出。
 * 单参数的方法用默认TAG；两个参数的方法第一个为TAG，第二个为内容（任意对象，按String.valueOf输出）。
 */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    /**
     * Shared by all callers; init changes it for the whole process, and logging starts out
     * enabled.
     */
    private static boolean IS_SHOW_LOG = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        IS_SHOW_LOG = isShowLog;
    }

    public static void v(Object msg) {
        print(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void v(String tag, Object msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(Object msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(Object msg) {
        print(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(Object msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void a(Object msg) {
        print(Log.ASSERT, DEFAULT_TAG, msg);
    }

    public static void a(String tag, Object msg) {
        print(Log.ASSERT, tag, msg);
    }

    private static void print(int priority, String tag, Object msg) {
        if (!IS_SHOW_LOG) {
            return;
        }
        // A Throwable is printed with its full stack trace rather than its toString, and a null
        // message prints as the text null.
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        // Log.println takes the priority directly, so the a methods write at ASSERT level.
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, text);
    }
}
