/*
 * Builds a settings screen with three rows (bind phone, registration agreement, privacy agreement)
 * and a logout button, on top of the MVVM base activity with an empty view model. initData applies
 * status bar padding, then initView sets each row's title, icon and right-hand widgets, and
 * initListener sends back, agreement and logout clicks to onClick. onResume refreshes the phone
 * row from UserManager each time the screen comes to the front, so a newly bound number shows
 * after returning. Login state, read once in initView, decides whether the logout button is
 * visible.
 */
package com.seltalia.street.main.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityMoresettingsBinding
import com.seltalia.street.manager.UserManager
import com.seltalia.street.webview.MintsWebViewActivity

import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class MoresettingsActivity : BaseActivity<ActivityMoresettingsBinding, MoresettingsViewModel>(), View.OnClickListener {
    /**
     * Lazily resolved to the UserManager singleton on first use by initView or onResume.
     */
    private val userManager by lazy { UserManager.INSTANCE }


    /**
     * Binding variable id the base class uses to hand the view model to the layout.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_moresettings
    }

    /**
     * Supplies no view here; status bar spacing is applied to binding.elView in initData instead.
     */
    override fun getStatusBarHeightView(): View? {
        return null
    }


    /**
     * The base setup runs first, then the padding, then the rows are filled in before their click
     * handlers are attached.
     */
    override fun initData() {
        super.initData()
        StatusBarUtil.setHeightAndPadding(this, binding.elView)
        initView()
        initListener()

    }

    private fun initListener() {
        // All four views share this activity as listener and are told apart by id in onClick.
        findViewById<ImageView>(R.id.iv_left_icon).setOnClickListener(this)
        findViewById<View>(R.id.item_userAgree).setOnClickListener(this)
        findViewById<View>(R.id.item_privacyAgree).setOnClickListener(this)
        findViewById<Button>(R.id.btn_switch).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // An empty mobile string means no bound number: the right-hand text then shows a bind
        // prompt instead of the number, and the row gets a click action.
        if (userManager.getMobile().isNotEmpty()) {
            findViewById<View>(R.id.item_phone).findViewById<TextView>(R.id.tv_right).apply {
                visibility = View.VISIBLE
                text = userManager.getMobile()
                setTextColor(Color.BLACK)
            }
        } else {
            findViewById<View>(R.id.item_phone).findViewById<TextView>(R.id.tv_right).apply {
                visibility = View.VISIBLE

                setTextColor(Color.BLACK)
                text = "去绑定"
                this@MoresettingsActivity.findViewById<View>(R.id.item_phone).setOnClickListener(this@MoresettingsActivity)
                // Tapping the row opens BindMobileActivity only for a logged-in user; otherwise a
                // toast asks the user to log in with WeChat first.
                RxUtils.onMultiClick(this@MoresettingsActivity.findViewById<View>(R.id.item_phone)) {
                    if (userManager.userIsLogin()) {
                        startActivity(BindMobileActivity::class.java)
                    } else {
                        ToastUtils.showLong("请先使用微信登录")
                    }
                }
            }
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "更多设置"
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.iv_left_icon).setImageResource(R.mipmap.ic_arrow_back)
        findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
        findViewById<View>(R.id.item_phone).findViewById<TextView>(R.id.tv_title).text = "绑定手机号"
        // setCompoundDrawables draws with the drawable's own bounds, so the 56 by 56 pixel bounds
        // must be set first or the icon would have zero size; a missing drawable passes null and
        // leaves the title without a left icon. The other two rows repeat this setup.
        ContextCompat.getDrawable(this, R.mipmap.icon_settings_tel).apply {
            this?.setBounds(0, 0, 56, 56)
        }.also {
            findViewById<View>(R.id.item_phone).findViewById<TextView>(R.id.tv_title).setCompoundDrawables(
                    it,
                    null,
                    null,
                    null
            )
        }
        // The phone row hides its arrow; its right-hand text is filled in later by onResume.
        findViewById<View>(R.id.item_phone).findViewById<ImageView>(R.id.iv_right).visibility = View.GONE
        findViewById<View>(R.id.item_userAgree).findViewById<TextView>(R.id.tv_title).text = "注册协议"
        ContextCompat.getDrawable(this, R.mipmap.icon_settings_user).apply {
            this?.setBounds(0, 0, 56, 56)
        }.also {
            findViewById<View>(R.id.item_userAgree).findViewById<TextView>(R.id.tv_title).setCompoundDrawables(
                    it,
                    null,
                    null,
                    null
            )
        }
        // Agreement rows are the reverse of the phone row: arrow shown, right-hand text hidden.
        findViewById<View>(R.id.item_userAgree).findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        findViewById<View>(R.id.item_userAgree).findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        findViewById<View>(R.id.item_privacyAgree).findViewById<TextView>(R.id.tv_title).text = "隐私协议"
        ContextCompat.getDrawable(this, R.mipmap.icon_settings_privacy).apply {
            this?.setBounds(0, 0, 56, 56)
        }.also {
            findViewById<View>(R.id.item_privacyAgree).findViewById<TextView>(R.id.tv_title).setCompoundDrawables(
                    it,
                    null,
                    null,
                    null
            )
        }
        findViewById<View>(R.id.item_privacyAgree).findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        findViewById<View>(R.id.item_privacyAgree).findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        // Checked once, when the screen is set up, so the logout button does not change while the
        // screen stays open.
        if (userManager.userIsLogin()) {
            findViewById<Button>(R.id.btn_switch).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btn_switch).visibility = View.GONE
        }
    }

    /**
     * Dispatches by view id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left_icon -> {
                this@MoresettingsActivity.finish()
            }
            R.id.btn_switch -> {
                // Logs out through UserManager and closes the screen; the log line still runs,
                // since finish only schedules the activity to close.
                UserManager.INSTANCE.userLogout()

                finish()
                KLog.e("setOnClick", "btn_switch has been clicked.")
            }
            R.id.item_privacyAgree -> {
                // Opens the privacy page in MintsWebViewActivity with its title; the two middle
                // arguments are passed as null.
                MintsWebViewActivity.startWebView(
                        "隐私协议",
                        null,
                        null,
                        "http://test.app-host.example/map-api/map/privacy.html"
                )
            }
            R.id.item_userAgree -> {
                MintsWebViewActivity.startWebView(
                        "用户协议",
                        null,
                        null,
                        "http://test.app-host.example/map-api/map/register.html"
                )
            }

        }
    }
}
