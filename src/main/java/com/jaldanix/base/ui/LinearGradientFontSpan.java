package com.jaldanix.base.ui;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 渐变色文字
 * <p>
 * The gradient runs horizontally across the measured width of the spanned text. The spanned text
 * is drawn as one piece, so it does not wrap inside itself.
 */
public class LinearGradientFontSpan extends ReplacementSpan {
    private final int[] mColors;
    @Nullable
    private final float[] mPositions;
    private final Shader.TileMode mTileMode;

    private int mSize;

    /**
     * @param colors    渐变颜色，至少两个
     * @param positions 颜色位置（0~1），为 null 时均匀分布
     * @param tileMode  渐变平铺方式
     */
    public LinearGradientFontSpan(int[] colors, @Nullable float[] positions, Shader.TileMode tileMode) {
        mColors = colors;
        mPositions = positions;
        mTileMode = tileMode;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        mSize = Math.round(paint.measureText(text, start, end));
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Shader oldShader = paint.getShader();
        paint.setShader(new LinearGradient(x, 0, x + mSize, 0, mColors, mPositions, mTileMode));
        canvas.drawText(text, start, end, x, y, paint);
        paint.setShader(oldShader);
    }
}
