/*
 * Inflates a helper overlay layout and looks up its shader, banner, toast and error views, which
 * the caller places over a panorama through getView. The show methods never change views directly:
 * each posts a small Runnable task to the target view, and that task later reads this object's
 * package-private fields to set visibility, color, image or text. Showing the error or the toast
 * also hides the banner through a further posted task. A banner click comes back into
 * launchBannerIntent, which builds and starts an Intent from the configured banner info.
 */
package com.baidu.pano.platform.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbsapi.model.BannerInfo;
import com.baidu.lbsapi.panoramaview.R;
import com.baidu.pano.platform.common.AppUtils;
import com.baidu.pano.platform.common.PanoConfig;

public class PanoHelperView {

    private final View rootView;

    /**
     * Package-private so the posted tasks and listeners in this package can reach these views;
     * each holds whatever findViewById returned for its id.
     */
    final View shaderView;
    final TextView bannerView;
    View toastLayout;
    ImageView toastImage;
    TextView errorView;
    final TextView toastView;

    public PanoHelperView(Context context) {
        rootView = View.inflate(context, R.layout.pano_sdk_helper_view, null);
        shaderView = rootView.findViewById(R.id.shader_view);
        bannerView = rootView.findViewById(R.id.banner_view);
        toastLayout = rootView.findViewById(R.id.toast_layout);
        toastImage = rootView.findViewById(R.id.toast_image);

        errorView = rootView.findViewById(R.id.error);

        // Listeners are attached only to views that the lookup found.
        if (bannerView != null) {
            bannerView.setOnClickListener(new BannerClickListener(this, context));
        }
        if (errorView != null) {
            errorView.setOnClickListener(new ErrorClickListener(this));
        }

        toastView = rootView.findViewById(R.id.toast_view);
    }

    public View getView() {
        return rootView;
    }

    /**
     * Each show method posts to its target view so the change runs later on that view's message
     * queue; nothing is posted when the view was not found.
     */
    public void showToast(boolean show, boolean error) {
        if (toastLayout != null) {
            toastLayout.post(new ToastUpdateTask(this, show, error));
        }
    }

    public void showShader(boolean show, int color) {
        if (shaderView != null) {
            shaderView.post(new ShaderVisibilityTask(this, show, color));
        }
    }

    public void showError(boolean show) {
        if (errorView != null) {
            errorView.post(new ErrorVisibilityTask(this, show));
        }
    }

    public void showBanner(boolean show) {
        if (bannerView != null) {
            bannerView.post(new BannerVisibilityTask(this, show));
        }
    }

    void launchBannerIntent(Context context) {
        BannerInfo bannerObject = PanoConfig.getBannerInfo();
        // Both URLs are required even though only one is used, since which one depends on an
        // install check made later.
        if (bannerObject == null || bannerObject.getAppUrl() == null || bannerObject.getH5Url() == null) {
            return;
        }

        String bannerAppUrl;
        String bannerH5Url;
        // With a placeholder, every occurrence of it in both URLs is replaced by the configured
        // value before parsing.
        if (bannerObject.hasPlaceholder()) {
            bannerAppUrl = bannerObject.getAppUrl().replace(bannerObject.getPlaceholder(), PanoConfig.getPlaceholderValue());
            bannerH5Url = bannerObject.getH5Url().replace(bannerObject.getPlaceholder(), PanoConfig.getPlaceholderValue());
        } else {
            bannerAppUrl = bannerObject.getAppUrl();
            bannerH5Url = bannerObject.getH5Url();
        }

        Intent intent;
        // If the checked package is installed, the intent carries only the app URL as data with no
        // action; otherwise the H5 URL is opened with ACTION_VIEW.
        if (AppUtils.isAppInstalled(context, "com.baidu.BaiduMap")) {
            intent = new Intent();
            intent.setData(Uri.parse(bannerAppUrl));
        } else {
            Uri uri = Uri.parse(bannerH5Url);
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        context.startActivity(intent);
    }
}
