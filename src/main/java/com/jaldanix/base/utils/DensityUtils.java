/*
 * Static helpers that read display values through the context returned by Utils.getContext().
 */
package com.jaldanix.base.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * 尺寸转换、屏幕宽高
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * 将sp值转换为px值（保证文字大小不变）
     */
    public static int sp2px(float spValue) {
        float fontScale = Utils.getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 14sp at scaledDensity 2.75 gives 38.5 + 0.5 = 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取窗口宽高，x 为宽，y 为高（像素）
     */
    public static Point getWindowWidthHeight() {
        Point point = new Point();
        WindowManager wm = (WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Fills point with the default display's size in pixels.
        wm.getDefaultDisplay().getSize(point);
        return point;
    }
}
