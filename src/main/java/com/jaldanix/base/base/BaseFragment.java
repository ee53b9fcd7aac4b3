/*
 * Fragment version of the activity's status-view setup, built on the caching fragment. initData
 * observes the view model's view-status event on the view lifecycle and then builds a
 * ViewStatusLayout in a container taken from the fragment's root view. The container is found by
 * id, is the root itself, or is created under the title bar. onDestroyView forgets the layout
 * unless views are cached. The visibility callbacks report page start and end to MobclickAgent
 * under the class name.
 */
package com.jaldanix.base.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ScrollingView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.jaldanix.base.R;
import com.jaldanix.base.ui.widget.ViewStatusLayout;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseCacheFragment<V, VM> {
    protected ViewStatusLayout mViewStatusLayout;
    @CallSuper
    @Override
    public void initData() {
        registerUCObserver();
        // Uses the current root view, so initData must run after onCreateView has produced a view.
        initViewStatusLayout(getView());
        super.initData();
    }

    private void registerUCObserver() {
        // Tied to the view, so a recreated view does not add a second observer.
        viewModel.getUC().getViewStatusEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (mViewStatusLayout != null) {
                    mViewStatusLayout.switchView(status);
                }
            }
        });
    }

    protected boolean needViewStatus() {
        return true;
    }

    /**
     * Returns null when the root is not a ViewGroup or is a ScrollingView such as RecyclerView or
     * NestedScrollView; then no status layout is built for this fragment.
     */
    protected ViewGroup getViewStatusParent(View view) {
        ViewGroup viewStatusContainer = view.findViewById(R.id.view_status_container);
        if (viewStatusContainer != null) {
            return viewStatusContainer;
        }
        if (!(view instanceof ViewGroup) || (view instanceof ScrollingView)) {
            return null;
        }
        ViewGroup content = (ViewGroup) view;
        if (content.getChildCount() == 0) {
            return content;
        }
        //自定义容器
        ViewParent ctb = content.findViewById(R.id.ctb_title);
        if (ctb == null) {
            return content;
        } else {
            return createStatusView(content);
        }
    }

    private FrameLayout createStatusView(ViewGroup rootV) {
        // With no context the method returns null; the builder's container then stays null and no
        // layout is attached.
        if (getContext() == null) {
            return null;
        }
        FrameLayout container = new FrameLayout(getContext());
        container.setId(R.id.view_status_container);
        ViewGroup.LayoutParams params;
        // ConstraintLayout: height 0 with top and bottom constraints.
        if (rootV instanceof ConstraintLayout) {
            // As in the activity: height 0 lets the constraints fit the container between the
            // bottom of the title bar and the bottom of the root.
            ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            params1.topToBottom = R.id.ctb_title;
            params1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params1.startToStart = rootV.getId();
            params = params1;
        } else if (rootV instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.addRule(RelativeLayout.BELOW, R.id.ctb_title);
            params = params1;
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        rootV.addView(container, params);
        return container;
    }

    /**
     * Same as the activity's builder except for the no-network tip; subclasses override this to
     * change the texts and icons or to set a container.
     */
    protected ViewStatusLayout.Builder createViewStatusBuilder() {
        return new ViewStatusLayout.Builder()
                .setNoDataTip("暂无数据")
                .setNoDataResId(R.mipmap.ic_no_data)
                .setNoNetworkTip("网络不稳定，请重试")
                .setNoNetworkResId(R.mipmap.ic_no_no_network);
    }

    private void initViewStatusLayout(View view) {
        if (!needViewStatus()) return;
        // The status layout is built at most once per fragment view; onDestroyView forgets it
        // when the next view is a new one.
        if (mViewStatusLayout != null) return;
        ViewStatusLayout.Builder builder = createViewStatusBuilder();
        //设置容器
        if (builder.getContainer() == null) {
            ViewGroup vp = getViewStatusParent(view);
            builder.setContainer(vp);
        }
        // getViewStatusParent or createStatusView may return null, and in that case
        // mViewStatusLayout stays null.
        if (builder.getContainer() != null) {
            mViewStatusLayout = builder.attach();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With caching on, the same view comes back with its status layout still attached, so the
        // reference is kept; clearing it would attach a second layout.
        if (!needCache()) {
            mViewStatusLayout = null;
        }
    }

    @Override
    public void showDialog(String title) {
        if (mViewStatusLayout != null) {
            // Loading is shown inside the status layout; without one the call does nothing.
            mViewStatusLayout.showLoading(title);
        }
    }

    @Override
    public void dismissDialog() {
        if (mViewStatusLayout != null) {
            mViewStatusLayout.dismissLoading();
        }
    }

  /**
   * Subclasses return false to stop page reports to MobclickAgent.
   */
  protected boolean needStatistics() {
    return true;
  }

  @CallSuper
  @Override
  public void onFirstUserVisible() {
    super.onFirstUserVisible();
    if (needStatistics()) {
      // Both the first and later visible callbacks start a page; the matching invisible callbacks
      // below end it, so each start gets an end under the same class name.
      MobclickAgent.onPageStart(getClass().getName());
    }
  }

  @CallSuper
  @Override
  public void onUserVisible() {
    super.onUserVisible();
    if (needStatistics()) {
      MobclickAgent.onPageStart(getClass().getName());
    }
  }

  @CallSuper
  @Override
  public void onFirstUserInvisible() {
    super.onFirstUserInvisible();
    if (needStatistics()) {
      MobclickAgent.onPageEnd(getClass().getName());
    }
  }

  @CallSuper
  @Override
  public void onUserInvisible() {
    super.onUserInvisible();
    if (needStatistics()) {
      MobclickAgent.onPageEnd(getClass().getName());
    }
  }

}
