/*
 * Base activity that adds a status view, which shows no-data, no-network and loading states, on
 * top of the MVVM base activity. initData first observes the view model's view-status event, then
 * builds a ViewStatusLayout in a container. That container is found by id, taken from the content
 * root, or created under the title bar. showDialog and dismissDialog drive loading through that
 * layout, not through a dialog. onCreate forces portrait, getResources pins the font scale to 1,
 * and onResume and onPause report the activity to MobclickAgent analytics.
 */
package com.jaldanix.base.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.jaldanix.base.R;
import com.jaldanix.base.ui.widget.ViewStatusLayout;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.HabitBaseActivity;
import me.goldze.mvvmhabit.utils.AppUtils;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends HabitBaseActivity<V, VM> {
    protected ViewStatusLayout mViewStatusLayout;
    /**
     * Created on first use by getHandler and bound to the main looper, so posted work runs on the
     * UI thread.
     */
    private Handler mHandler;


    protected Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(getMainLooper());
        }
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it acts before the parent class sets up the activity.
        AppUtils.fixAndroidTransWindow(this);
        super.onCreate(savedInstanceState);
        //横屏时强制竖屏
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            // This goes through the override below, so on Android 8.0 with a translucent or
            // floating theme the request is skipped and the activity keeps its landscape
            // orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //防止Android 8.0异常 当activity为透明主题时不允许修改屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (AppUtils.isTranslucentOrFloating(this)) {
                // The request is dropped silently, including the one from onCreate.
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected View getStatusBarHeightView() {
        // Prefers the title bar with id ctb_title; without one it falls back to the first child of
        // the content frame, and to null when the frame is empty.
        View title = findViewById(R.id.ctb_title);
        if (title != null) {
            return title;
        }
        ViewGroup winContent = findViewById(android.R.id.content);
        if (winContent.getChildCount() > 0) {
            return winContent.getChildAt(0);
        }
        return null;
    }

    @CallSuper
    @Override
    public void initData() {
        // The observer is added before the status layout exists; onChanged checks for null, so the
        // order is safe, but statuses only show once initViewStatusLayout has attached a layout.
        registerUCObserver();
        initViewStatusLayout();
        super.initData();
    }

    private void registerUCObserver() {
        viewModel.getUC().getViewStatusEvent().observe(this, new Observer<Integer>() {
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
     * Lookup order: an existing view_status_container, then the content frame if it is empty or
     * its root is not a ViewGroup, then the root itself if it is empty or has no ctb_title. For
     * example, a ConstraintLayout root holding ctb_title gets a new container placed under the
     * title.
     */
    protected ViewGroup getViewStatusParent() {
        ViewGroup viewStatusContainer = findViewById(R.id.view_status_container);
        if (viewStatusContainer != null) {
            return viewStatusContainer;
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content.getChildCount() == 0) {
            return content;
        }
        View rootV = content.getChildAt(0);
        if (!(rootV instanceof ViewGroup)) {
            return content;
        }
        ViewGroup firstVp = (ViewGroup) rootV;
        if (firstVp.getChildCount() == 0) {
            return firstVp;
        }
        //自定义容器
        ViewParent ctb = firstVp.findViewById(R.id.ctb_title);
        if (ctb == null) {
            return firstVp;
        } else {
            // A dedicated container is created so that the status views cover only the area below
            // the title bar and not the title itself.
            return createStatusView(firstVp);
        }
    }

    /**
     * Adds a FrameLayout with id view_status_container to the root. A later call to
     * getViewStatusParent finds it by id and does not create another.
     */
    private FrameLayout createStatusView(ViewGroup rootV) {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.view_status_container);
        ViewGroup.LayoutParams params;
        if (rootV instanceof ConstraintLayout) {
            // Height 0 lets the constraints size the container: it fills the space from the
            // bottom of the title bar to the bottom of the root.
            ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            params1.topToBottom = R.id.ctb_title;
            params1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params1.startToStart = rootV.getId();
            params = params1;
        } else if (rootV instanceof RelativeLayout) {
            // RelativeLayout: fills the root but starts below the title bar.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.addRule(RelativeLayout.BELOW, R.id.ctb_title);
            params = params1;
        } else {
            // Other root types get plain MATCH_PARENT params with no rule that places the
            // container under the title.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        rootV.addView(container, params);
        return container;
    }

    /**
     * Subclasses override this to change the texts and icons or to set a container, which stops
     * getViewStatusParent from being used.
     */
    protected ViewStatusLayout.Builder createViewStatusBuilder() {
        return new ViewStatusLayout.Builder()
                .setNoDataTip("暂无数据")
                .setNoDataResId(R.mipmap.ic_no_data)
                .setNoNetworkTip("无网络，请先检查网络连接")
                .setNoNetworkResId(R.mipmap.ic_no_no_network);
    }

    private void initViewStatusLayout() {
        if (!needViewStatus()) return;
        // Guards against attaching a second status layout if initData runs again.
        if (mViewStatusLayout != null) return;
        ViewStatusLayout.Builder builder = createViewStatusBuilder();
        //设置容器
        if (builder.getContainer() == null) {
            ViewGroup vp = getViewStatusParent();
            builder.setContainer(vp);
        }
        // Attaches only when a container was found, so with no container mViewStatusLayout stays
        // null and every status and loading call is a no-op.
        if (builder.getContainer() != null) {
            mViewStatusLayout = builder.attach();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null) {
                //适配系统字体大小设置
                if (config.fontScale != 1) {//非默认值
                    // Any system font scale, for example 1.15 or 0.85, is reset to 1 on every
                    // call, so text in this activity ignores the user's font size setting.
                    config.fontScale = 1; //0.85 小, 1 标准大小, 1.15 大，1.3超大
                    // updateConfiguration changes the Resources object in place, so later lookups
                    // through it also see the scale of 1.
                    res.updateConfiguration(config, res.getDisplayMetrics());
                }
            }
        }
        return res;
    }

    @Override
    public void showDialog(String title) {
        // Loading is shown inside the status layout, not in a dialog; without a layout the call
        // does nothing.
        if (mViewStatusLayout != null) {
            mViewStatusLayout.showLoading(title);
        }
    }

    @Override
    public void dismissDialog() {
        if (mViewStatusLayout != null) {
            mViewStatusLayout.dismissLoading();
        }
    }

  @Override
  protected void onResume() {
    super.onResume();
    // MobclickAgent onResume and onPause are called in pairs around each foreground period of the
    // activity.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
}
