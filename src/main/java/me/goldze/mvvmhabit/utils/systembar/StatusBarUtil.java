/*
 * Makes the status bar transparent with the layout drawn beneath it, then pushes a top view down
 * by the bar's height so its contents clear the bar. Both steps act only from API 21 on and do
 * nothing on older devices.
 */
package me.goldze.mvvmhabit.utils.systembar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：沉浸式（内容绘制到状态栏下面，状态栏透明），以及给顶部的View留出状态栏高度
 */
public class StatusBarUtil {

    /**
     * 沉浸式：状态栏透明，布局延伸到状态栏下方
     */
    public static void immersive(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, hence the order of these three calls.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            // OR-ing onto the current flags keeps any visibility flags already set, and
            // LAYOUT_FULLSCREEN lets the content extend under the bar.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 给View加上状态栏的高度：固定高度的View高度增加，同时顶部内边距增加状态栏高度
     */
    public static void setHeightAndPadding(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = getStatusBarHeight(context);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a fixed height grows, because MATCH_PARENT and WRAP_CONTENT are negative and
            // are left alone. With a 48px view and a 24px bar, the height becomes 72 and the top
            // padding grows by 24. A second call on the same view adds 24 again.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
