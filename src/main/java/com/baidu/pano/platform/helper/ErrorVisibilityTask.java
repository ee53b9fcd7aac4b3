/*
 * Runnable posted by PanoHelperView.showError that sets the error view to VISIBLE or GONE; when
 * showing, it also asks the helper to hide the banner, which posts one more task.
 */
package com.baidu.pano.platform.helper;

import android.view.View;

class ErrorVisibilityTask implements Runnable {

    final PanoHelperView helperView;
    final boolean shouldShow;

    ErrorVisibilityTask(PanoHelperView helperView, boolean shouldShow) {
        this.helperView = helperView;
        this.shouldShow = shouldShow;
    }

    @Override
    public void run() {
        helperView.errorView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        if (shouldShow) {
            helperView.showBanner(false);
        }
    }
}
