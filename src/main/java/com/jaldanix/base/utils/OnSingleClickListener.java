/*
 * Throttles clicks: onSingleClick runs only when more than getIntervalClickTime() ms (500 by
 * default) have passed since the last accepted click.
 */
package com.jaldanix.base.utils;

import android.view.View;

/**
 * description：避免重复点击事件
 */

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long INTERVAL_CLICK_TIME = 500;

    /**
     * Static, so one window is shared by all instances across views.
     */
    private static long lastClickTime = 0;

    @Override
    public final void onClick(View v){
        //两次点击间隔不能少于interval
        if (System.currentTimeMillis() - lastClickTime > getIntervalClickTime()) {
            lastClickTime = System.currentTimeMillis();
            onSingleClick(v);
        }
    }

    protected long getIntervalClickTime(){
        return INTERVAL_CLICK_TIME;
    }

    public abstract void onSingleClick(View v);

}
