/*
 * Click listener for the banner view that forwards each click to the owning helper view's
 * launchBannerIntent, passing the context captured at construction.
 */
package com.baidu.pano.platform.helper;

import android.content.Context;
import android.view.View;

class BannerClickListener implements View.OnClickListener {

    final PanoHelperView helperView;
    final Context context;

    BannerClickListener(PanoHelperView helperView, Context context) {
        this.helperView = helperView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        helperView.launchBannerIntent(context);
    }
}
