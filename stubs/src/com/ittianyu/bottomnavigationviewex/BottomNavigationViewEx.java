/**
 * Stand-in for the BottomNavigationViewEx library: material's BottomNavigationView (which does
 * the menu, labels, selection and listener) with chainable switches for its label behaviour.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Off: the selected label keeps the unselected label's size, so it does not grow. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (!enable) {
            ViewGroup menuView = (ViewGroup) getChildAt(0);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                List<TextView> labels = new ArrayList<>();
                collectLabels(menuView.getChildAt(i), labels);
                if (labels.size() >= 2) {
                    labels.get(1).setTextSize(TypedValue.COMPLEX_UNIT_PX, labels.get(0).getTextSize());
                }
            }
        }
        return this;
    }

    /** Off: every item shows its label; on: only the selected one when there are more than three. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Whether the selected item widens and moves the others aside. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Sets every item's labels (selected and unselected) to this size in sp. */
    public BottomNavigationViewEx setTextSize(float sp) {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            List<TextView> labels = new ArrayList<>();
            collectLabels(menuView.getChildAt(i), labels);
            for (TextView label : labels) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            }
        }
        return this;
    }

    /** The TextViews under an item view, depth first (material's small label, then large). */
    private static void collectLabels(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLabels(group.getChildAt(i), out);
            }
        }
    }
}
