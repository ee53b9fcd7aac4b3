/*
 * A vertical layout that stacks a thin progress bar above a WebView filling the remaining height,
 * both built in code by init from either constructor. A chrome client drives the bar from load
 * progress and copies page titles into an optional TextView given through setWebTitle. A web
 * client hands tel: links to the dialer and leaves other links to default handling. The other
 * methods forward to the WebView until clearWebView detaches it, destroys it and sets it to null.
 */
package com.seltalia.street.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.seltalia.street.R

class BrowserLayout : LinearLayout {

    private var mWebTitle: TextView? = null
    private var mWebView: WebView? = null
    private var mProgressBar: ProgressBar? = null
    /**
     * Passed to applyDimension as COMPLEX_UNIT_PX, so the bar stays 5 raw pixels tall on any
     * screen density.
     */
    private val mBarHeight = 5

    /**
     * Kept so the web client can start the dial intent.
     */
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        orientation = VERTICAL
        // Inflated with a null parent, so the bar's size comes only from the addView call below;
        // max 100 matches the 0 to 100 progress the chrome client reports.
        mProgressBar = LayoutInflater.from(context)
            .inflate(R.layout.progress_horizontal, null) as ProgressBar
        mProgressBar!!.max = 100
        mProgressBar!!.progress = 0
        addView(
            mProgressBar,
            LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, mBarHeight.toFloat(),
                resources.displayMetrics
            ).toInt()
        )

        mWebView = WebView(context)
        mWebView!!.settings.javaScriptEnabled = true
        mWebView!!.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        mWebView!!.settings.defaultTextEncodingName = "UTF-8"
        mWebView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView!!.settings.builtInZoomControls = true
        mWebView!!.settings.setSupportMultipleWindows(true)
        mWebView!!.settings.useWideViewPort = false
        mWebView!!.settings.loadWithOverviewMode = true
        mWebView!!.settings.setSupportZoom(true)
        mWebView!!.settings.pluginState = WebSettings.PluginState.ON
        mWebView!!.settings.domStorageEnabled = true
        mWebView!!.settings.loadsImagesAutomatically = true
        mWebView!!.settings.displayZoomControls = false
        mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        try {
            mWebView!!.setLayerType(View.LAYER_TYPE_NONE, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mWebView!!.settings.loadsImagesAutomatically = true
        // Mixed content mode exists only from Lollipop; compatibility mode lets a secure page load
        // some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Cross-origin access from file URLs is turned off, while plain file access stays on
        // through the statement after this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView!!.settings.allowUniversalAccessFromFileURLs = false
            mWebView!!.settings.allowFileAccessFromFileURLs = false
        }
        mWebView!!.settings.allowFileAccess = true

        // Height 0 with weight 1 gives the WebView all the vertical space left under the progress
        // bar.
        val lps = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
        addView(mWebView, lps)

        mWebView!!.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The title view is optional, so titles are dropped until setWebTitle has been
                // called.
                if (mWebTitle != null) {
                    mWebTitle!!.text = title
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar hides; any lower value shows it again, so a new load after a
                // finished one makes it reappear.
                if (newProgress == 100) {
                    mProgressBar!!.visibility = View.GONE
                } else {
                    mProgressBar!!.visibility = View.VISIBLE
                    mProgressBar!!.progress = newProgress
                }
            }
        }

        mWebView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A tel: link opens the dialer with the number filled in and is consumed by
                // returning true even when starting the activity fails; NEW_TASK lets a
                // non-activity context start it.
                if (url.startsWith("tel:")) {
                    try {
                        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url) )
                        dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext!!.startActivity(dialIntent)
                    } catch (e: Exception) {
                    }

                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
        }
    }

    /**
     * Both the url and the WebView must be non-null here, so this must not be called after
     * clearWebView.
     */
    fun loadUrl(url: String?) {
        mWebView!!.loadUrl(url!!)
    }

    fun canGoBack(): Boolean {
        return mWebView?.canGoBack() ?: false
    }

    fun canGoForward(): Boolean {
        return mWebView?.canGoForward() ?: false
    }

    fun goBack() {
        mWebView?.goBack()
    }

    fun goForward() {
        mWebView?.goForward()
    }

    fun getWebView(): WebView? {
        return mWebView
    }

    fun setWebTitle(webTitle: TextView?) {
        this.mWebTitle = webTitle
    }

    /**
     * Does nothing once already cleared; after mWebView is null, the navigation methods return
     * false or do nothing.
     */
    fun clearWebView() {
        mWebView?.let {
            (it.parent as ViewGroup).removeView(it)
            it.removeAllViews()
            it.destroy()
            mWebView = null
        }
    }
}
