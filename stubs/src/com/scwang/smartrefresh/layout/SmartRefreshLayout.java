/**
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: androidx SwipeRefreshLayout (one
 * child; pulling it down shows the spinner) whose pull calls the OnRefreshListener with this
 * layout; finishRefresh stops the spinner.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Fully qualified: inside this class the simple name means SwipeRefreshLayout's own listener type.
    public SmartRefreshLayout setOnRefreshListener(
            final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        setRefreshing(false);
        return this;
    }
}
