/*
 * Static canvas helpers for custom views: they set up paints for text and dashed lines and draw
 * centred text, arrows, equal signs and triangles. drawArrow and drawEqual save the canvas before
 * moving or rotating it and restore it to that count before returning; they also put back the
 * paint's stroke cap. drawTextCenterForRect leaves the paint's text align set to CENTER.
 */
package com.jaldanix.base.utils;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;

/**
 * draw帮助类
 */
public class DrawUtils {
    private DrawUtils() {
    }

    /**
     * init or reset textpaint
     */
    public static TextPaint textPaintInitOrRest(TextPaint textPaint, int spTextSize, int textColor) {
        // A null paint is replaced by a new one; an existing paint is changed in place and
        // returned, so callers can reassign the result.
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        textPaint.setAntiAlias(true);
        // spTextSize is scaled to pixels by DensityUtils.sp2px.
        textPaint.setTextSize(DensityUtils.sp2px(spTextSize));
        textPaint.setColor(textColor);
        return textPaint;
    }

    /**
     * init或者重置虚线
     *
     * @param paint         画笔
     * @param intervals     数组指定了用于构造破折号模式的间隔。 数组中的元素数量必须为2的倍数，并且至少需要为2.
     * @param initOrRestDot true init
     */
    public static <T extends Paint> void dashPathInitOrRest(T paint, boolean initOrRestDot, float... intervals) {
        if (initOrRestDot) {
            // A phase of 1 shifts the dash pattern one unit along the path. intervals is passed
            // through unchanged, so it must meet DashPathEffect's even-length rule.
            DashPathEffect dashPathEffect = new DashPathEffect(intervals, 1);
            paint.setPathEffect(dashPathEffect);
        } else {
            // Clearing the effect brings back solid lines.
            paint.setPathEffect(null);
        }
    }

    /**
     * 在Rect中心画text
     *
     * @param canvas     画布
     * @param targetRect 目标Rect
     * @param text       画出来的文字
     * @param paint      画笔
     */
    public static void drawTextCenterForRect(Canvas canvas, Rect targetRect, String text, Paint paint) {
        //获取Font metrics
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        //计算baseline，以使text居中
        int baseline = (targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        //文字中心对齐
        paint.setTextAlign(Paint.Align.CENTER);
        //画出text
        canvas.drawText(text, targetRect.centerX(), baseline, paint);
    }

    /**
     * 画箭头 使用cx,cy为参考
     *
     * @param canvas       画布
     * @param cx           中心x
     * @param cy           中心y
     * @param arrowsWeight 箭头长度
     * @param angle        箭头朝向
     * @param paint        画笔
     */
    public static void drawArrow(Canvas canvas, int cx, int cy, int arrowsWeight, int angle, Paint paint) {
        // The old cap is saved and the strokes use round ends; the cap is restored at the end.
        Paint.Cap oldCap = paint.getStrokeCap();
        paint.setStrokeCap(Paint.Cap.ROUND);
        int startPX, startPY, endPX, endPY;
        // The shaft runs from -w/2 to w/2 on x and points along angle once rotated, with the head
        // at +w/2. For w 20 and angle 0, the shaft spans (-10,0) to (10,0), and the two head lines
        // of length 10, at 135° and 225°, end near (2.9, 7.1) and (2.9, -7.1).
        startPX = -arrowsWeight / 2;
        startPY = 0;
        endPX = arrowsWeight / 2;
        endPY = 0;
        int top_height = arrowsWeight / 2;
        // The outer save covers the move to (cx, cy) and the inner one covers the rotations;
        // restoring the outer count also undoes the inner.
        int saveCount = canvas.save();
        canvas.translate(cx, cy);
        int sc = canvas.save();
        canvas.rotate(angle);
        canvas.drawLine(startPX, startPY, endPX, endPY, paint);
        canvas.translate(top_height, 0);
        canvas.rotate(135);
        canvas.drawLine(0, 0, top_height, 0, paint);
        canvas.rotate(90);
        canvas.drawLine(0, 0, top_height, 0, paint);
        canvas.restoreToCount(sc);
        canvas.restoreToCount(saveCount);
        paint.setStrokeCap(oldCap);
    }


    /**
     * 画等于号
     *
     * @param canvas      画布
     * @param cx          中心x
     * @param cy          中心y
     * @param equalWeight 等于号长度
     * @param equalHeight 等于号高
     * @param paint       画笔
     */
    public static void drawEqual(Canvas canvas, int cx, int cy, int equalWeight, int equalHeight, Paint paint) {
        Paint.Cap oldCap = paint.getStrokeCap();
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Each bar sits equalHeight/2 plus the stroke width above or below cy. For example, cy 50,
        // height 10 and stroke 2 put the bars at y 43 and y 57.
        int topAxisX = -equalWeight / 2;
        int topAxisY = 0;
        int bottomAxisX = equalWeight / 2;
        int bottomAxisY = 0;
        int saveCount = canvas.save();
        canvas.translate(cx, cy - equalHeight / 2 - paint.getStrokeWidth());
        canvas.drawLine(topAxisX, topAxisY, bottomAxisX, bottomAxisY, paint);
        canvas.restoreToCount(saveCount);
        saveCount = canvas.save();
        canvas.translate(cx, cy + equalHeight / 2 + paint.getStrokeWidth());
        canvas.drawLine(topAxisX, topAxisY, bottomAxisX, bottomAxisY, paint);
        canvas.restoreToCount(saveCount);
        paint.setStrokeCap(oldCap);
    }

    public static void drawTriangle(Canvas canvas, int cx, int cy, int sideLenth, Paint paint) {
        // Draws a right-pointing triangle in a square of side sideLenth, moved right by a tenth of
        // the side, and fills or strokes it according to the paint style. For cx 50, cy 50 and
        // side 20, the points are (42,40), (62,50) and (42,60).
        int maxY = cy + sideLenth / 2;
        int minY = cy - sideLenth / 2;
        int maxX = cx + sideLenth / 2;
        int minX = cx - sideLenth / 2;
        int offset = sideLenth / 10;

        Path path = new Path();
        path.moveTo(minX + offset, minY);
        path.lineTo(maxX + offset, cy);
        path.lineTo(minX + offset, maxY);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 计算文字宽高
     *
     * @param text  文本
     * @param paint 画笔
     */
    public static int[] calculateTextWidthAndHeight(String text, Paint paint) {
        // Returns {width, height}. The height is font bottom minus top, the full line box rather
        // than this text's glyph bounds, and the width is measureText cut to an int.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int contentHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        int contentWidth = (int) paint.measureText(text);
        return new int[]{contentWidth, contentHeight};
    }


}
