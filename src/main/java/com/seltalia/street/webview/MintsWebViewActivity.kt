/*
 * Shows a titled page in a WebView, opened through startWebView from the activity that AppManager
 * reports as current. The caller passes a title and either a url or a latitude/longitude pair as
 * intent extras, and initData reads them back. A non-empty url is loaded as given, otherwise the
 * bundled asset page is loaded with the coordinates in its query. Link clicks stay inside the same
 * WebView, and onDestroy detaches and destroys the view.
 */
package com.seltalia.street.webview

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityMintsWebViewBinding
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.KLog

class MintsWebViewActivity : BaseActivity<ActivityMintsWebViewBinding, MintsWebViewModel>() {
    companion object {
        /**
         * All four parameters default to null and are stored under the extra keys initData reads
         * back; if no current activity is known, the call does nothing.
         */
        fun startWebView(
            name: String? = null,
            latitude: String? = null,
            longitude: String? = null,
            url: String? = null
        ) {
            val activity = AppManager.getAppManager().currentActivity
            activity?.let {
                val intent = Intent(activity, MintsWebViewActivity::class.java)
                intent.putExtra("name", name)
                intent.putExtra("latitude", latitude)
                intent.putExtra("longitude", longitude)
                intent.putExtra("url", url)
                it.startActivity(intent)
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mints_web_view
    }

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        super.initData()
        binding.ctbTitle.setTitle(intent.getStringExtra("name"))
        // Without a url, fall back to the bundled map page for the given coordinates
        if (!intent.getStringExtra("url").isNullOrEmpty()) {
            binding.webview.loadUrl(intent.getStringExtra("url") ?: "")
        } else {
            // Longitude goes into a and latitude into b, so longitude 12.5 and latitude 41.9 give
            // m.html?a=12.5&b=41.9&c=1; a missing extra is concatenated as the text null.
            binding.webview.loadUrl("file:///android_asset/web/m.html?a=" + intent.getStringExtra("longitude") + "&b=" + intent.getStringExtra(
                "latitude"
            ) + "&c=1")
        }
        // Set after loadUrl has already been called; each non-null link is logged and reloaded in
        // this same WebView, while a null url is left to default handling.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                KLog.e("MintsWebViewActivity", url)
                if (url == null) return false
                view?.loadUrl(url)
                return true
            }
        }
        val webSettings = binding.webview.settings
        // JavaScript is switched on for both remote urls and the bundled asset page.
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }

    override fun onDestroy() {
        super.onDestroy()
        //细节优化  销毁webview
        binding.webview?.let { webView ->
            webView.destroyDrawingCache()
            (webView.parent as ViewGroup).removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        }
    }
}
