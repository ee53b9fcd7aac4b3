package com.jaldanix.base.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与文字垂直居中对齐的ImageSpan
 * <p>
 * The drawable must have its bounds set; its width is the width of the span.
 */
public class VerticalAlignImageSpan extends ImageSpan {

    public VerticalAlignImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            fm.ascent = fontFm.ascent;
            fm.descent = fontFm.descent;
            fm.top = fontFm.top;
            fm.bottom = fontFm.bottom;
            // A drawable taller than the text widens the line evenly above and below the text
            // centre.
            int fontHeight = fontFm.descent - fontFm.ascent;
            int drHeight = rect.height();
            if (drHeight > fontHeight) {
                int centerY = fontFm.ascent + fontHeight / 2;
                fm.ascent = centerY - drHeight / 2;
                fm.top = fm.ascent;
                fm.descent = centerY + drHeight - drHeight / 2;
                fm.bottom = fm.descent;
            }
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
        // The centre of the text sits between ascent and descent around the baseline y.
        int centerY = y + (fontFm.ascent + fontFm.descent) / 2;
        int transY = centerY - rect.height() / 2 - rect.top;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
