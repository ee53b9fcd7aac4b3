/*
 * Overlays a status view on a container. Builder collects tips, image ids and the container;
 * attach inflates the status layout into that container. switchView toggles the empty part, while
 * showLoading and dismissLoading toggle the loading part. Each of these ends in refreshRoot, and
 * the two parts can be visible at the same time.
 */
package com.jaldanix.base.ui.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldanix.base.databinding.ViewStatusLayoutBinding;

/**
 * 页面状态布局：内容、空数据、无网络，以及加载中
 * <p>
 * The layout is added as the last child of the container, so it lies over the container's other
 * children. It is hidden while the content status is shown and no loading is running.
 */
public class ViewStatusLayout {
    /**
     * 显示内容
     */
    public static final int STATUS_CONTENT = 1;
    /**
     * 空数据
     */
    public static final int STATUS_EMPTY = 2;
    /**
     * 无网络
     */
    public static final int STATUS_NO_NETWORK = 4;

    private final Builder mBuilder;
    private final ViewStatusLayoutBinding mBinding;

    private ViewStatusLayout(Builder builder) {
        mBuilder = builder;
        ViewGroup container = builder.getContainer();
        // The container is passed so the layout's own parameters resolve, but the view is not
        // attached here; addView below adds it with MATCH_PARENT in both directions.
        mBinding = ViewStatusLayoutBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        container.addView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // All parts start hidden, so refreshRoot hides the whole root until a status or loading is
        // requested.
        mBinding.llEmptyContainer.setVisibility(View.GONE);
        mBinding.clLoadingContainer.setVisibility(View.GONE);
        mBinding.stvRetry.setVisibility(View.GONE);
        refreshRoot();
    }

    /**
     * 切换状态
     *
     * @param status 1 内容，2 空数据，4 无网络；其它值按内容处理
     */
    public void switchView(int status) {
        // switchView(STATUS_NO_NETWORK) shows the no-network image, tip and retry button. A
        // combined value such as 6 matches no case and is handled as content.
        switch (status) {
            case STATUS_EMPTY:
                showEmpty(mBuilder.noDataResId, mBuilder.noDataTip, false);
                break;
            case STATUS_NO_NETWORK:
                showEmpty(mBuilder.noNetworkResId, mBuilder.noNetworkTip, true);
                break;
            default:
                // Content hides only the empty part; a visible loading part stays, and so does the
                // root.
                mBinding.llEmptyContainer.setVisibility(View.GONE);
                break;
        }
        refreshRoot();
    }

    private void showEmpty(int resId, String tip, boolean showRetry) {
        // Resource id 0 means no image, so the view is hidden rather than left showing an earlier
        // image.
        if (resId != 0) {
            mBinding.ivNoDataImg.setImageResource(resId);
            mBinding.ivNoDataImg.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivNoDataImg.setVisibility(View.GONE);
        }
        mBinding.tvNoDataTip.setText(tip);
        // The retry button appears only for the no-network status.
        mBinding.stvRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        mBinding.llEmptyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载中
     *
     * @param tip 提示文字，为空时只显示进度
     */
    public void showLoading(String tip) {
        mBinding.tvLoadingTip.setText(tip);
        // TextUtils.isEmpty treats null and "" alike, leaving only the progress visible.
        mBinding.tvLoadingTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        mBinding.clLoadingContainer.setVisibility(View.VISIBLE);
        refreshRoot();
    }

    /**
     * 隐藏加载中
     */
    public void dismissLoading() {
        mBinding.clLoadingContainer.setVisibility(View.GONE);
        refreshRoot();
    }

    /**
     * The whole layout shows only while the empty part or the loading part is visible, so the
     * content below stays reachable otherwise.
     */
    private void refreshRoot() {
        boolean show = mBinding.llEmptyContainer.getVisibility() == View.VISIBLE
                || mBinding.clLoadingContainer.getVisibility() == View.VISIBLE;
        mBinding.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Unset fields stay null or 0, so a status without a tip shows no text and one without an
     * image id hides the image.
     */
    public static class Builder {
        private String noDataTip;
        private int noDataResId;
        private String noNetworkTip;
        private int noNetworkResId;
        private ViewGroup container;

        public Builder setNoDataTip(String noDataTip) {
            this.noDataTip = noDataTip;
            return this;
        }

        public Builder setNoDataResId(int noDataResId) {
            this.noDataResId = noDataResId;
            return this;
        }

        public Builder setNoNetworkTip(String noNetworkTip) {
            this.noNetworkTip = noNetworkTip;
            return this;
        }

        public Builder setNoNetworkResId(int noNetworkResId) {
            this.noNetworkResId = noNetworkResId;
            return this;
        }

        public ViewGroup getContainer() {
            return container;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        /**
         * 把状态布局添加到容器中，容器不能为空
         */
        public ViewStatusLayout attach() {
            // Each call inflates and adds another overlay to the same container.
            return new ViewStatusLayout(this);
        }
    }
}
