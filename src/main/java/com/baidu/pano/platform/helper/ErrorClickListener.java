/*
 * Click listener that PanoHelperView attaches to the error view, keeping a reference back to that
 * helper.
 */
package com.baidu.pano.platform.helper;

import android.view.View;

class ErrorClickListener implements View.OnClickListener {

    final PanoHelperView helperView;

    ErrorClickListener(PanoHelperView helperView) {
        this.helperView = helperView;
    }

    @Override
    public void onClick(View v) {
    }
}
