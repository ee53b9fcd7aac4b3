/*
 * Static helpers around Android views. They cover lookup with a generic cast, resizing through
 * layout params, position tests, counting wrapped text lines, and adding a strike or underline to
 * text. The position tests compare getLocationInWindow coordinates with measured sizes, so their
 * answers mean something only after the views are measured and laid out.
 */
package com.jaldanix.base.utils;

import android.graphics.Paint;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coorchice.library.utils.LogUtils;

public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 根据id查找子控件
     *
     * @param view view
     * @param id   id值
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        // The result is cast to whatever T the caller expects, so a wrong type surfaces as a
        // ClassCastException at the call site; an unknown id returns null.
        return view.findViewById(id);
    }

    /**
     * 重新设置View宽高，适应屏幕（正方形）
     */
    public static void setViewWidthAndHeightForScreenWidth(View view) {
        // The window width from DensityUtils is used for both sides, making the view a screen-wide
        // square.
        int screenWidth = DensityUtils.getWindowWidthHeight().x;
        setViewWidthAndHeight(view, screenWidth, screenWidth);
    }

    /**
     * 修改View的宽高
     *
     * @param view   控件
     * @param width  宽
     * @param height 高
     */
    public static void setViewWidthAndHeight(View view, int width, int height) {
        if (view == null) return;
        // The existing layout params are edited in place, so the view must already have them; a
        // view without params would throw here.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * 检查控件可见性
     *
     * @param parent 父控件
     * @param target 子控件
     * @return true 可见  false 不可见
     */
    public static boolean checkViewVisibilityInViewGroup(ViewGroup parent, View target) {
        if (parent == null || target == null) return false;
        boolean isVisibility;
        boolean isHorizontalVisibility;
        boolean isVerticalVisibility;
        int[] parentLocationInWindows = new int[2];
        parent.getLocationInWindow(parentLocationInWindows);
        //{x,y}
        int[] targetLocationInWindows = new int[2];
        target.getLocationInWindow(targetLocationInWindows);
        //水平方向可见性
        int targetWindowsLeft = targetLocationInWindows[0];
        // For a target whose left edge is left of the window origin, it counts as visible while
        // its distance from the parent's left is under its own width. Otherwise, that distance
        // must be under the parent's width. With the parent at x=0 and 1080 wide, a 300-wide
        // target at x=-100 gives 100 < 300 and is visible. At x=1200 it gives 1200 >= 1080 and is
        // not.
        if (targetWindowsLeft < 0) {
            if (Math.abs(parentLocationInWindows[0] - targetWindowsLeft) < target.getMeasuredWidth()) {
                isHorizontalVisibility = true;
            } else {
                isHorizontalVisibility = false;
            }
        } else {
            if (Math.abs(parentLocationInWindows[0] - targetWindowsLeft) < parent.getMeasuredWidth()) {
                isHorizontalVisibility = true;
            } else {
                isHorizontalVisibility = false;
            }
        }
        //垂直方向可见性
        int targetWindowsTop = targetLocationInWindows[1];
        // The vertical test mirrors the horizontal one, using top edges and measured heights.
        if (targetWindowsTop < 0) {
            if (Math.abs(parentLocationInWindows[1] - targetWindowsTop) < target.getMeasuredHeight()) {
                isVerticalVisibility = true;
            } else {
                isVerticalVisibility = false;
            }
        } else {
            if (Math.abs(parentLocationInWindows[1] - targetWindowsTop) < parent.getMeasuredHeight()) {
                isVerticalVisibility = true;
            } else {
                isVerticalVisibility = false;
            }
        }
        isVisibility = isHorizontalVisibility && isVerticalVisibility;
        return isVisibility;
    }

    /**
     * 检查控件中心是否在屏幕中心区域
     *
     * @param _view  子控件
     * @param offset 偏移值（正负值）
     * @return true 在中心区域 false 不在
     */
    public static boolean inTheCenterPointForScreen(final View _view, int offset) {
        boolean isVisibility;
        Point screenWH = DensityUtils.getWindowWidthHeight();
        //{x,y}
        int[] targetLocationInWindows = new int[2];
        _view.getLocationInWindow(targetLocationInWindows);
        int screenCenterPointX = screenWH.x / 2;
        int screenCenterPointY = screenWH.y / 2;
        int targetCenterPointX = targetLocationInWindows[0] + _view.getMeasuredWidth() / 2;
        int targetCenterPointY = targetLocationInWindows[1] + _view.getMeasuredHeight() / 2;
        // The view's center must lie within offset pixels of the screen center on both axes,
        // bounds included. On a 1080x1920 screen with offset 50, a 100x100 view at (500, 900) has
        // center (550, 950), inside 490..590 and 910..1010, so the result is true.
        boolean isCenterX = targetCenterPointX >= (screenCenterPointX - offset) && targetCenterPointX <= (screenCenterPointX + offset);
        boolean isCenterY = targetCenterPointY >= (screenCenterPointY - offset) && targetCenterPointY <= (screenCenterPointY + offset);
        isVisibility = isCenterX && isCenterY;
        // Every call writes the computed centers and results to the debug log.
        LogUtils.d("-------------------");
        LogUtils.d("targetCenterPointX:" + targetCenterPointX);
        LogUtils.d("targetCenterPointY:" + targetCenterPointY);
        LogUtils.d("screenCenterPointX:" + screenCenterPointX);
        LogUtils.d("screenCenterPointY:" + screenCenterPointY);
        LogUtils.d("isCenterX:" + isCenterX);
        LogUtils.d("isCenterY:" + isCenterY);
        LogUtils.d("inTheCenterPointForScreen:" + isVisibility);
        LogUtils.d("-------------------");
        return isVisibility;
    }

    /**
     * 计算文字行数
     *
     * @param content       文本内容
     * @param content_width 限制宽度
     * @param textPaint     文字画笔
     */
    public static int lineCountTextView(String content, int content_width, TextPaint textPaint) {
        // The content is wrapped at content_width and the resulting lines are counted; the 1.1
        // spacing multiplier and padding change line height, not where lines break.
        StaticLayout layout = new StaticLayout(content, textPaint, content_width, Layout.Alignment.ALIGN_NORMAL, 1.1F,
                0.0F, true);
        return layout.getLineCount();
    }

    /**
     * 文字划线（中横线/下划线）
     *
     * @param textView     文本控件
     * @param isCenterLine 是否中横线
     */
    public static void textViewDrawLine(TextView textView, boolean isCenterLine) {
        // The chosen line flag is added to the paint's flags, so anti-aliasing and the rest stay.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | (isCenterLine ? Paint.STRIKE_THRU_TEXT_FLAG : Paint.UNDERLINE_TEXT_FLAG));
    }

    /**
     * 检查是否有控件可见
     *
     * @param views 控件数组
     * @return true 有可见控件 false 都不可见
     */
    public static boolean checkAllViewVisibility(View... views) {
        // Null or empty input gives false. Otherwise the method returns true at the first VISIBLE
        // view, so INVISIBLE and GONE both count as hidden, and a null element would throw.
        if (views != null && views.length > 0) {
            for (View view : views) if (view.getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }
}
