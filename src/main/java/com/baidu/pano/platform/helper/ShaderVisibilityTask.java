/*
 * Runnable posted by PanoHelperView.showShader that toggles the shader view between VISIBLE and
 * GONE.
 */
package com.baidu.pano.platform.helper;

import android.view.View;

class ShaderVisibilityTask implements Runnable {

    final PanoHelperView helperView;
    final boolean shouldShow;
    final int color;

    ShaderVisibilityTask(PanoHelperView helperView, boolean shouldShow, int color) {
        this.helperView = helperView;
        this.shouldShow = shouldShow;
        this.color = color;
    }

    @Override
    public void run() {
        helperView.shaderView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        // The color is applied only when showing; hiding leaves the previous background unchanged.
        if (shouldShow) {
            helperView.shaderView.setBackgroundColor(color);
        }
    }
}
