/*
 * Fragment base that can keep its view across view recreations. When needCache() is true and a
 * view already exists, onCreateView returns that same view detached from its old parent, and
 * onViewCreated skips the parent's setup so it is not applied twice. needCache() is false by
 * default, so a fresh view is inflated each time.
 */
package com.jaldanix.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.HabitBaseFragment;

public abstract class BaseCacheFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends HabitBaseFragment<V, VM> {
    protected View cacheView;
    private boolean hasCache;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (cacheView != null && needCache()) {
            hasCache = true;
            //remove parent
            ViewGroup v = (ViewGroup) cacheView.getParent();
            if (v != null) {
                // A view can have only one parent; detaching it first lets the fragment manager
                // add the cached view again without an IllegalStateException.
                v.removeView(cacheView);
            }
        } else {
            cacheView = super.onCreateView(inflater, container, savedInstanceState);
            hasCache = false;
        }
        return cacheView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // hasCache is set in onCreateView just before this call, so it reflects whether this view
        // was reused.
        if (!hasCache) {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    protected boolean needCache() {
        return false;
    }

}
