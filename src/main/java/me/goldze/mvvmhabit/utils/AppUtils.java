/*
 * Stateless helpers for app code: unit conversion, APK installation, detection of the main
 * process, and an orientation workaround for translucent activities. The class refuses
 * instantiation. fixAndroidTransWindow relies on isTranslucentOrFloating and reports failures
 * through KLog.
 */
package me.goldze.mvvmhabit.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * App相关工具类
 */
public final class AppUtils {

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * dp转px（四舍五入）
     */
    public static int dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 5dp at density
        // 2.75 is 13.75, plus 0.5 is 14.25, which gives 14px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 安装apk。7.0及以上通过FileProvider共享文件，authority为 包名 + ".fileProvider"
     *
     * @param filePath apk文件路径
     */
    public static void installApk(Context context, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity, and starting an activity from outside
        // one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            // The installer gets read access to the content URI only through this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 是否为主进程（进程名等于包名）；取不到进程名时按主进程处理
     */
    public static boolean isMainProcess(Context context) {
        String processName = null;
        // Application.getProcessName exists only from Android P. Earlier versions fall back to
        // scanning the running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        if (processName == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Either the service or the process list may be null, and in both cases the name stays
            // null.
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        // An unknown name counts as the main process, so callers run their main-process setup
        // instead of skipping it.
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * 当前Activity的主题是否为透明或浮动窗口
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            // Indexes 0 and 1 follow the order of the attribute array above, and a missing
            // attribute reads as false.
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            // recycle must run even when reading throws, which is why it sits in finally.
            ta.recycle();
        }
    }

    /**
     * Android 8.0上透明主题的Activity固定屏幕方向会抛异常（Only fullscreen opaque activities can request orientation），
     * 在super.onCreate之前调用：透明主题时把方向改为不指定
     */
    public static void fixAndroidTransWindow(Activity activity) {
        // Acts only on API 26 exactly, and only for translucent or floating themes; every other
        // activity returns untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity)) {
            return;
        }
        try {
            // Reaches the activity's private ActivityInfo by reflection and clears the orientation
            // it requests.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Exception e) {
            // Any reflection failure is only logged, and the activity keeps its original
            // orientation.
            KLog.e("AppUtils", e);
        }
    }
}
