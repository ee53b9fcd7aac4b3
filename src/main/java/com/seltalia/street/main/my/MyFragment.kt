/*
 * Shows the profile tab: the user's name, avatar and membership tip, a perks panel, and rows for
 * about and more settings. initData wires pull-to-refresh, the static texts and the click
 * handlers. onResume and onRefresh ask the view model for user info, and the myInfodata observer
 * repaints the header through setUserLoginStatus, which reads UserManager state. When logged out,
 * tapping the login area opens a bottom sheet where an agreement checkbox gates both phone and
 * WeChat login. WeChat login runs through LoginApi, whose onLogin callback packs the returned
 * fields into a WXInfo, turns it into JSON and passes it to the view model.
 */
package com.seltalia.street.main.my

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.bumptech.glide.Glide
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltalia.street.R
import com.seltalia.street.bean.UserBean
import com.seltalia.street.bean.WXInfo
import com.seltalia.street.databinding.FragmentMyBinding
import com.seltalia.street.login.LoginActivity
import com.seltalia.street.login.LoginApi
import com.seltalia.street.login.OnLoginListener
import com.seltalia.street.manager.UserManager
import com.seltalia.street.utils.json.JsonUtil
import com.seltalia.street.webview.MintsWebViewActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_my.*
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil
import java.util.HashMap

class MyFragment : BaseFragment<FragmentMyBinding, MyViewModel>(), OnRefreshListener,
    View.OnClickListener, OnLoginListener {

    /**
     * Latest user info from myInfodata, set back to null when the observer receives null.
     */
    private var userConfig: UserBean? = null

    /**
     * This fragment becomes the listener only after the phone-state permission is granted, and the
     * listener is cleared in onDestroy.
     */
    private val loginApi by lazy { LoginApi() }
    /**
     * Rebuilt from scratch on every onLogin call.
     */
    private var wxInfo: WXInfo? = null
    private val userManager: UserManager by lazy { UserManager.INSTANCE }

    /**
     * Assigned each time the login sheet is opened, so these always point at the views of the most
     * recently inflated sheet; onClick reads cb_checked with !! because those clicks can only come
     * from that sheet.
     */
    var mBottomSheetDialog: BottomSheetDialog? = null
    var iv_weixin: ImageView? = null
    var ly_phone: LinearLayoutCompat? = null
    var cb_checked: CheckBox? = null
    var tv_private: TextView? = null
    var tv_regist: TextView? = null

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_my
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * initView must run before initListener so the rows are filled before their handlers are
     * attached.
     */
    override fun initData() {
        super.initData()
        StatusBarUtil.setHeightAndPadding(
            AppManager.getAppManager().currentActivity,
            binding.llMyRoot
        )
        srl_my.setOnRefreshListener(this)
        initView()
        initListener()
    }

    /**
     * Logged-in users trigger a fetch and are repainted by the observer; logged-out users are
     * painted directly because no fetch happens.
     */
    override fun onResume() {
        super.onResume()
        if (userManager.userIsLogin()) {
            viewModel.getmyInfo()
        } else {
            setUserLoginStatus()
        }
    }

    private fun initListener() {
        // A fresh dialog and layout are inflated on every tap while logged out; when logged in the
        // tap does nothing.
        RxUtils.onMultiClick(binding.llMyLogin, View.OnClickListener {
            if (!userManager.userIsLogin()) {
                mBottomSheetDialog = BottomSheetDialog(context!!)
                val view = layoutInflater.inflate(R.layout.layout_popupwindow, null)
                mBottomSheetDialog!!.setContentView(view)
                // design_bottom_sheet is the Material container around the content; making it
                // transparent lets the inflated layout's own background show.
                mBottomSheetDialog!!.window!!.findViewById<View>(R.id.design_bottom_sheet)
                    .setBackgroundColor(Color.TRANSPARENT)
                mBottomSheetDialog!!.show()
                iv_weixin = view.findViewById(R.id.iv_weixin)
                ly_phone = view.findViewById(R.id.ly_phone)
                cb_checked = view.findViewById(R.id.cb_checked)
                tv_private = view.findViewById(R.id.tv_private)
                tv_regist = view.findViewById(R.id.tv_regist)
                tv_regist?.setOnClickListener(this)
                tv_private?.setOnClickListener(this)
                iv_weixin?.setOnClickListener(this)
                // Phone login opens LoginActivity only when the agreement box is ticked, otherwise
                // a toast asks the user to agree first.
                RxUtils.onMultiClick(ly_phone, View.OnClickListener {
                    if (cb_checked!!.isChecked) {
                        startActivity(LoginActivity::class.java)
                        mBottomSheetDialog!!.dismiss()
                    } else {
                        ToastUtils.showShort("请先同意用户协议与隐私政策")
                    }
                })


            }
        })

        // The membership screen opens only for logged-in users.
        binding.btTry.setOnClickListener {
            if (userManager.userIsLogin()) {
                startActivity(OpenvipActivity::class.java)
            } else {
                ToastUtils.showLong("请先登录！")
            }
        }
        RxUtils.onMultiClick(
            aboutus, View.OnClickListener {
                startActivity(AboutusActivity::class.java)
            }
        )
        RxUtils.onMultiClick(
            moresettings, View.OnClickListener {
                startActivity(MoresettingsActivity::class.java)
            }
        )
    }

    /**
     * Fills the shared row layouts used for about and more settings, plus the perks panel.
     */
    private fun initView() {
        aboutus.findViewById<TextView>(R.id.tv_title).text = "关于我们"
        val aboutUsIcon = ContextCompat.getDrawable(context!!, R.mipmap.iv_about_us)
        // setCompoundDrawables draws with the bounds already on the drawable, so without setBounds
        // the icon would have empty bounds; 56 here is in pixels, not dp.
        aboutUsIcon?.setBounds(0, 0, 56, 56)
        aboutus.findViewById<TextView>(R.id.tv_title).setCompoundDrawables(aboutUsIcon, null, null, null)
        // Each row hides its right-hand text and shows the arrow image instead.
        aboutus.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        aboutus.findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE

        moresettings.findViewById<TextView>(R.id.tv_title).text = "更多设置"

        val moreSettingsIcon = ContextCompat.getDrawable(context!!, R.mipmap.iv_more_settings)
        moreSettingsIcon?.setBounds(0, 0, 56, 56)
        moresettings.findViewById<TextView>(R.id.tv_title).setCompoundDrawables(moreSettingsIcon, null, null, null)
        moresettings.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        moresettings.findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE

        // Eight perk labels, paired by index with icon_me1 to icon_me8 below.
        ic_theme.findViewById<TextView>(R.id.tv_theme_name).text = "享8大特权"
        ic_theme.findViewById<TextView>(R.id.tv_me1).text = "无线缩放"
        ic_theme.findViewById<TextView>(R.id.tv_me2).text = "国内外街景"
        ic_theme.findViewById<TextView>(R.id.tv_me3).text = "VR全景"
        ic_theme.findViewById<TextView>(R.id.tv_me4).text = "3D地图"
        ic_theme.findViewById<TextView>(R.id.tv_me5).text = "国外搜索"
        ic_theme.findViewById<TextView>(R.id.tv_me6).text = "高清地图"
        ic_theme.findViewById<TextView>(R.id.tv_me7).text = "历史影像"
        ic_theme.findViewById<TextView>(R.id.tv_me8).text = "景点推荐"
        ic_theme.findViewById<ImageView>(R.id.iv_decorate1).setImageResource(R.mipmap.icon_me_tiao)
        ic_theme.findViewById<ImageView>(R.id.iv_decorate2).setImageResource(R.mipmap.icon_me_tiao)
        ic_theme.findViewById<ImageView>(R.id.iv_me1).setImageResource(R.mipmap.icon_me1)
        ic_theme.findViewById<ImageView>(R.id.iv_me2).setImageResource(R.mipmap.icon_me2)
        ic_theme.findViewById<ImageView>(R.id.iv_me3).setImageResource(R.mipmap.icon_me3)
        ic_theme.findViewById<ImageView>(R.id.iv_me4).setImageResource(R.mipmap.icon_me4)
        ic_theme.findViewById<ImageView>(R.id.iv_me5).setImageResource(R.mipmap.icon_me5)
        ic_theme.findViewById<ImageView>(R.id.iv_me6).setImageResource(R.mipmap.icon_me6)
        ic_theme.findViewById<ImageView>(R.id.iv_me7).setImageResource(R.mipmap.icon_me7)
        ic_theme.findViewById<ImageView>(R.id.iv_me8).setImageResource(R.mipmap.icon_me8)
    }

    /**
     * Handles the three sheet views registered in initListener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_weixin -> {
                if (cb_checked!!.isChecked) {
                    val wechat: Platform = ShareSDK.getPlatform(Wechat.NAME)
                    // isClientValid reports whether the WeChat client is installed; returning here
                    // leaves the sheet open.
                    if (!wechat.isClientValid) {
                        ToastUtils.showShort("请先安装微信")
                        return
                    }
                    // The permission request resolves asynchronously, so the sheet is dismissed
                    // below before the result arrives; on denial no login is started.
                    RxPermissions(this)
                        .request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe { granted ->
                            if (granted) {
                                loginApi.setOnLoginListener(this)
                                loginApi.setPlatform(Wechat.NAME)
                                loginApi.login(context)
                            }
                        }
                    mBottomSheetDialog!!.dismiss()
                } else {
                    ToastUtils.showShort("请先同意用户协议与隐私政策")
                }
            }
            // Both agreement pages open in the in-app web view.
            R.id.tv_regist -> {
                MintsWebViewActivity.startWebView(
                    "用户协议",
                    url = "http://test.host.example/map-api/map/register.html"
                )
            }
            R.id.tv_private -> {
                MintsWebViewActivity.startWebView(
                    "隐私协议",
                    url = "http://test.host.example/map-api/map/privacy.html"
                )
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every emission stops the refresh spinner; a null value clears userConfig and leaves the
        // header as it was.
        viewModel.myInfodata.observe(this, Observer {
            srl_my.finishRefresh(true)
            if (it == null) {
                userConfig = null
                return@Observer
            }
            userConfig = it
            setUserLoginStatus()
        })
    }

    /**
     * Reads UserManager rather than userConfig, so the header reflects whatever the manager holds
     * when called.
     */
    private fun setUserLoginStatus() {
        if (userManager.userIsLogin()) {
            item_title_id.text = userManager.getWxName()
            Glide.with(requireContext()).load(userManager.getWxHeader())
                .into(item_title_avatar)
            // Members get the congratulation tip and the try button is made INVISIBLE, which keeps
            // its layout space, unlike GONE.
            if (userManager.vipFlag) {
                tv_tips.text = "恭喜您，已经成为全球会员啦~"//恭喜开通全球会员
                bt_try.visibility = View.INVISIBLE
            } else {
                tv_tips.text = "恭喜你被全球会员卡砸中~"
                bt_try.visibility = View.VISIBLE
            }
        } else {
            // Logged-out state resets the name, tip, button and default avatar.
            item_title_id.text = "未登录"
            tv_tips.text = "恭喜你被全球会员卡砸中~"
            bt_try.visibility = View.VISIBLE
            item_title_avatar.setImageResource(R.mipmap.ic_my)
        }
    }

    /**
     * Repaints at once from current UserManager state and stops the spinner; when the fetch
     * completes the observer repaints again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getmyInfo()
        setUserLoginStatus()
        srl_my.finishRefresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback so a late login result does not reach a destroyed fragment.
        loginApi.setOnLoginListener(null)
    }

    /**
     * Each field uses toString on a nullable value, so a missing key becomes the text "null". sex
     * is parsed to Int; a missing or non-numeric value throws, the catch prints it, and no login
     * request is sent. The result is returned as false on every path.
     */
    override fun onLogin(platform: String?, res: HashMap<String, Any>?): Boolean {
        try {
            wxInfo = WXInfo()
            wxInfo!!.unionid = res?.get("unionid").toString()
            wxInfo!!.openid = res?.get("openid").toString()
            wxInfo!!.province = res?.get("province").toString()
            wxInfo!!.city = res?.get("city").toString()
            wxInfo!!.country = res?.get("country").toString()
            wxInfo!!.headimgurl = res?.get("headimgurl").toString()
            wxInfo!!.nickname = res?.get("nickname").toString()
            wxInfo!!.sex = res?.get("sex").toString().toInt()
            // A hidden fragment receives the result but does not send the login request.
            if (!isHidden) {
                val json = JsonUtil.toJson(wxInfo)
                viewModel.wechatlogin(json)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
