/*
 * Shows a consent screen with three switches (location, storage and phone state) and requests at
 * runtime only the permissions whose switch is on, then moves to MainActivity. Each switch
 * listener copies the toggle into the switch's isOpened state, and onClick reads that state when
 * the next button is pressed. The next button also writes a flag to a named MMKV store. The
 * decline button only shows a toast. The two agreement links open a web page in
 * MintsWebViewActivity, but only after a connectivity check.
 */
package com.seltalia.street.main.my

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.github.iielse.switchbutton.SwitchView
import com.seltalia.street.AppApplication
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityPermissionsBinding
import com.seltalia.street.main.MainActivity
import com.seltalia.street.utils.NetUtils
import com.seltalia.street.utils.nodoubleclick.AntiShake
import com.seltalia.street.webview.MintsWebViewActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV

/**
 * The activity is its own click listener, so every view registered in initListener goes through
 * the single onClick when block; clicks on other ids fall through and are ignored.
 */
class PermissionsActivity : BaseActivity<ActivityPermissionsBinding, PermissionsViewModel>(), View.OnClickListener {
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_permissions
    }

    override fun initData() {
        super.initData()
        initView()
        initListener()
    }
    private fun initListener() {
        findViewById<Button>(R.id.btnPermissionsDont).setOnClickListener(this)
        findViewById<Button>(R.id.btnPermissionsNext).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPrivate).setOnClickListener(this)
        findViewById<TextView>(R.id.tvRegist).setOnClickListener(this)
    }
    private fun initView() {
        // Each callback writes the requested state back into isOpened, which is the value onClick
        // later reads to build the permission list.
        findViewById<SwitchView>(R.id.svPosition).setOnStateChangedListener(object : SwitchView.OnStateChangedListener{
            override fun toggleToOn(view: SwitchView?) {
                findViewById<SwitchView>(R.id.svPosition)?.isOpened = true
            }

            override fun toggleToOff(view: SwitchView?) {
                findViewById<SwitchView>(R.id.svPosition)?.isOpened = false
            }

        })
        findViewById<SwitchView>(R.id.svStrong).setOnStateChangedListener(object : SwitchView.OnStateChangedListener{
            override fun toggleToOn(view: SwitchView?) {
                findViewById<SwitchView>(R.id.svStrong)?.isOpened = true
            }

            override fun toggleToOff(view: SwitchView?) {
                findViewById<SwitchView>(R.id.svStrong)?.isOpened = false
            }
        })
        findViewById<SwitchView>(R.id.svReadmsg).setOnStateChangedListener(object : SwitchView.OnStateChangedListener{
            override fun toggleToOn(view: SwitchView?) {
                findViewById<SwitchView>(R.id.svReadmsg)?.isOpened = true
            }

            override fun toggleToOff(view: SwitchView?) {
                findViewById<SwitchView>(R.id.svReadmsg)?.isOpened= false
            }
        })

    }
    override fun onClick(v: View?) {
        when(v?.id){
           // Declining only shows a long toast; the screen stays open and nothing is stored.
           R.id.btnPermissionsDont -> {
               me.goldze.mvvmhabit.utils.ToastUtils.showLong("请您同意授权,否则将无法使用APP功能")
           }
            R.id.btnPermissionsNext -> {
                // When AntiShake.check reports true for this id, the click is dropped, so no
                // second request or flag write happens.
                if(AntiShake.check(v?.id)){
                    return
                }
                ToastUtils.showLong("努力加载中...")
                // The subscriber ignores the emitted result, so MainActivity opens once the user
                // answers, whether or not anything was granted. For example, with only svStrong
                // on, the array is four entries with WRITE_EXTERNAL_STORAGE third, and the filter
                // leaves just that one.
                val rxPermissions = RxPermissions(this)
                // Background location is only requested on Android 10 (Q) and later, and only with
                // the position switch on. Each switch that is off adds an empty entry instead of
                // its permission, and the empty entries are dropped before the request.
                rxPermissions.request(*arrayOf<String?>(
                        if (findViewById<SwitchView>(R.id.svPosition).isOpened && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACCESS_BACKGROUND_LOCATION else "",
                        if (findViewById<SwitchView>(R.id.svPosition).isOpened) Manifest.permission.ACCESS_FINE_LOCATION else "",
                        if (findViewById<SwitchView>(R.id.svStrong).isOpened) Manifest.permission.WRITE_EXTERNAL_STORAGE else "",
                        if (findViewById<SwitchView>(R.id.svReadmsg).isOpened) Manifest.permission.READ_PHONE_STATE else "",
                ).filterNot { it.isNullOrEmpty() }.toTypedArray()).subscribe {
                    startActivityThenKill(MainActivity::class.java)
                }
                // This runs right after request is issued, not when it completes, so the flag is
                // already written while the permission dialog is still showing.
                MMKV.mmkvWithID("first_open_permissions").encode("first_open_permissions",true)

            }
            R.id.tvPrivate -> {
                //隐私协议
                if(!NetUtils.isNetworkConnected(AppApplication.context)){
                    ToastUtils.showShort("网络异常,请检测网络")
                    return
                }
                MintsWebViewActivity.startWebView("隐私协议", url = "http://test.maps.example/map-api/map/privacy.html")

            }
            R.id.tvRegist -> {
                //用户协议
                if(!NetUtils.isNetworkConnected(AppApplication.context)){
                    ToastUtils.showShort("网络异常,请检测网络")
                    return
                }
                MintsWebViewActivity.startWebView("用户协议", url = "http://test.maps.example/map-api/map/register.html")
            }
        }
    }
}
