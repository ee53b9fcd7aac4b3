/**
 * Stand-in for the switchbutton library's SwitchView: an on/off switch drawn as a rounded track
 * with a knob. A click asks the OnStateChangedListener to turn it on or off (the listener then
 * calls setOpened); with no listener the switch toggles itself.
 */
package com.github.iielse.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    private boolean opened;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    /**
     * The layout's attributes are only passed to View here: unlike the library's SwitchView, which
     * reads its colours and starting state (such as isOpened) from XML, this one always starts off
     * and draws with fixed colours.
     */
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        paint.setColor(opened ? 0xFF4CD964 : 0xFFE3E3E3);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        float inset = h * 0.08f;
        canvas.drawCircle(opened ? w - r : r, r, r - inset, paint);
    }
}
