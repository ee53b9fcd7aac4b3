/*
 * The indicator calls onSelected and onDeselected to set the final color and scale, and calls
 * onEnter and onLeave during a swipe to move the scale linearly between minScale and 1. Color
 * changes only on selection or deselection, not during the swipe. setScale applies one factor to
 * both axes, so the text keeps its proportions.
 */
package com.jaldanix.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * MagicIndicator title: selectedColor at full size when its page is selected, normalColor and
 * scaled down to minScale otherwise. During a swipe the scale follows the swipe progress.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Both colors are 0, fully transparent, until their setters are called.
     */
    private int normalColor;
    private int selectedColor;
    private float minScale = 0.8f;   //未选中时的缩放比例

    public ScaleTransitionPagerTitleView(@NonNull Context context) {
        this(context, null);
    }

    public ScaleTransitionPagerTitleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        // One line keeps the title width stable as it scales.
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setScale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setScale(minScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0.5 with minScale 0.8 gives 1 + (0.8 - 1) × 0.5 = 0.9.
        setScale(1.0f + (minScale - 1.0f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // enterPercent 0.25 with minScale 0.8 gives 0.8 + 0.2 × 0.25 = 0.85.
        setScale(minScale + (1.0f - minScale) * enterPercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
