/*
 * RecyclerView subclass with no behaviour of its own. Its constructors chain down to the
 * three-argument one, so creation from code or XML, with or without a style, reaches the
 * superclass.
 */
package com.jaldanix.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView
 */
public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public CustomRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // defStyle 0 applies no default style attribute.
        this(context, attrs, 0);
    }

    public CustomRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
