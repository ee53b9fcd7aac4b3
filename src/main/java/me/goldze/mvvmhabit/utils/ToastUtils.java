/*
 * Shows toasts from any thread. A call made off the main looper is posted through the main-thread
 * Handler from Utils and runs the same method again there. A position set through setGravity is
 * static and applies to every later toast until it is set again.
 */
package me.goldze.mvvmhabit.utils;

import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司工具类：非主线程调用时转到主线程显示
 */
public final class ToastUtils {

    /**
     * Sentinel meaning no position was set, in which case the system's default toast placement is
     * kept.
     */
    private static final int DEFAULT = -1;
    private static int gravity = DEFAULT;
    private static int xOffset = 0;
    private static int yOffset = 0;

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 设置吐司位置
     *
     * @param gravity 位置
     * @param xOffset x偏移
     * @param yOffset y偏移
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /**
     * 安全地显示短时吐司（任意线程）
     */
    public static void showShortSafe(final String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示短时吐司
     */
    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时吐司
     */
    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        // A null text (e.g. a missing server message) shows nothing.
        if (text == null) {
            return;
        }
        // Looper.myLooper() is null on a thread without a looper; that also differs from the main
        // looper, so such a thread takes the posting path too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Utils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(Utils.getContext(), text, duration);
        if (gravity != DEFAULT) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
