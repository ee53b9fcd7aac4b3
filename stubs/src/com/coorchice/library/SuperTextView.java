/**
 * Stand-in for the SuperTextView library's SuperTextView: a TextView whose background is a
 * rounded rectangle painted with a solid colour and a stroke. The layout may give them as
 * app:stv_corner, app:stv_solid, app:stv_stroke_color and app:stv_stroke_width (attrs declared in
 * stubs/res/values/supertextview_attrs.xml); setSolid, setStrokeColor and setStrokeWidth change
 * them. A view given none of them keeps its own android:background until a setter is called.
 */
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private float corner;
    private int solid;
    private int strokeColor;
    private float strokeWidth;
    private GradientDrawable shape;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        boolean styled = false;
        TypedArray a = obtain(context, attrs, "stv_corner");
        if (a != null) {
            corner = a.getDimension(0, 0);
            styled = true;
            a.recycle();
        }
        a = obtain(context, attrs, "stv_solid");
        if (a != null) {
            solid = a.getColor(0, 0);
            styled = true;
            a.recycle();
        }
        a = obtain(context, attrs, "stv_stroke_color");
        if (a != null) {
            strokeColor = a.getColor(0, 0);
            styled = true;
            a.recycle();
        }
        a = obtain(context, attrs, "stv_stroke_width");
        if (a != null) {
            strokeWidth = a.getDimension(0, 0);
            styled = true;
            a.recycle();
        }
        if (styled) {
            paintShape();
        }
    }

    /** The attribute's value when the layout sets it, else null. */
    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) {
            return a;
        }
        a.recycle();
        return null;
    }

    private void paintShape() {
        if (shape == null) {
            shape = new GradientDrawable();
        }
        shape.setCornerRadius(corner);
        shape.setColor(solid);
        shape.setStroke(Math.round(strokeWidth), strokeColor);
        if (getBackground() != shape) {
            setBackground(shape);
        } else {
            invalidate();
        }
    }

    public void setSolid(int color) {
        solid = color;
        paintShape();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        paintShape();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        paintShape();
    }
}
