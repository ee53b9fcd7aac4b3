/*
 * Runnable posted by PanoHelperView.showToast that brings the toast layout to the front and shows
 * or hides it; when showing, it also hides the banner and fills the image and text for one of two
 * messages.
 */
package com.baidu.pano.platform.helper;

import android.view.View;

import com.baidu.lbsapi.panoramaview.R;

class ToastUpdateTask implements Runnable {

    final PanoHelperView helperView;
    final boolean shouldShow;
    final boolean isError;

    ToastUpdateTask(PanoHelperView helperView, boolean shouldShow, boolean isError) {
        this.helperView = helperView;
        this.shouldShow = shouldShow;
        this.isError = isError;
    }

    @Override
    public void run() {
        helperView.toastLayout.bringToFront();
        helperView.toastLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);

        if (shouldShow) {
            helperView.showBanner(false);
            // The error case shows a request-failure message; otherwise the text reports an
            // unauthenticated key.
            if (isError) {
                helperView.toastImage.setImageResource(R.drawable.pano_sdk_error_toast_image);
                helperView.toastView.setText("抱歉，请求失败");
            } else {
                helperView.toastView.setText("未认证key");
                helperView.toastImage.setImageResource(R.drawable.pano_sdk_invalidate_error);
            }
        }
    }
}
