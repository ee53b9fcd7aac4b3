/**
 * Stand-in for XPopup's LoadingPopupView: a centred progress popup with a title. The layout given
 * to bindLayout is shown with its tv_title (found by name) set to the title; without one, a
 * progress bar and a text view are built in code.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private int bindLayoutId;
    private CharSequence title;
    private TextView tvTitle;

    public LoadingPopupView(Context context) {
        this(context, null);
    }

    public LoadingPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (tvTitle != null) {
            showTitle();
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        // With no layout bound, the views are built in code here. XPopup would instead fall back
        // to its own loading layout.
        if (bindLayoutId != 0) {
            return super.createImplView();
        }
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xFFFFFFFF);
        box.addView(new ProgressBar(getContext()));
        tvTitle = new TextView(getContext());
        box.addView(tvTitle);
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (tvTitle == null) {
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            tvTitle = id == 0 ? null : (TextView) findViewById(id);
        }
        if (tvTitle != null) {
            showTitle();
        }
    }

    private void showTitle() {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
