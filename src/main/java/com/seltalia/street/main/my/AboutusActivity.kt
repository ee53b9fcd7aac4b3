/*
 * Shows the about page: a title bar with a back arrow, links to the user agreement and privacy
 * pages, and a long press on the app icon that reveals the install channels. initData applies the
 * status bar padding first, then sets up the views, then the listeners. Every click goes through
 * the single onClick, which dispatches on the view id.
 */
package com.seltalia.street.main.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.bytedance.hume.readapk.HumeSDK
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.AppApplication
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityAboutusBinding
import com.seltalia.street.utils.CommonUtils
import com.seltalia.street.webview.MintsWebViewActivity

import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class AboutusActivity : BaseActivity<ActivityAboutusBinding, AboutusViewModel>(), View.OnClickListener {


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_aboutus
    }

    /**
     * No view is returned here, because the status bar spacing is applied to tvText in initData
     * instead.
     */
    override fun getStatusBarHeightView(): View? {
        return null
    }

    override fun initData() {
        super.initData()
        StatusBarUtil.setHeightAndPadding(this, binding.tvText)
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_left_icon).setOnClickListener(this)
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.iv_left_icon).setImageResource(R.mipmap.ic_arrow_back)
        findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_user).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)

        // A long press shows two channel names: the CHANNEL_NAME meta-data of the app and the
        // channel that HumeSDK reports.
        findViewById<ImageView>(R.id.iv_app).setOnLongClickListener {
            ToastUtils.showLong("自有渠道：${CommonUtils.getAppMetaData(AppApplication.context, "CHANNEL_NAME")}\n 头条渠道：${HumeSDK.getChannel(AppApplication.context)}")
            // Returning true consumes the long press, so no ordinary click follows it.
            return@setOnLongClickListener true
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left_icon -> {
                finish()
            }
            R.id.tv_user -> {
                // Both agreement links open in the in-app web view, with the given title shown on
                // that page.
                MintsWebViewActivity.startWebView("用户协议", url = "http://test.app.example/map-api/map/register.html")
            }
            R.id.tv_privacy -> {
                MintsWebViewActivity.startWebView("隐私协议", url = "http://test.app.example/map-api/map/privacy.html")
            }

        }
    }
}
