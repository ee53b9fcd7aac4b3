/*
 * Runnable posted by PanoHelperView.showBanner that raises the banner above its siblings and then
 * shows it, or removes it from layout with GONE.
 */
package com.baidu.pano.platform.helper;

import android.view.View;

class BannerVisibilityTask implements Runnable {

    final PanoHelperView helperView;
    final boolean shouldShow;

    BannerVisibilityTask(PanoHelperView helperView, boolean shouldShow) {
        this.helperView = helperView;
        this.shouldShow = shouldShow;
    }

    @Override
    public void run() {
        helperView.bannerView.bringToFront();
        helperView.bannerView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }
}
