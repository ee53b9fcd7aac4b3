/*
 * Lets a user bind a phone number by first requesting an SMS code and then submitting the number
 * with that code. Sending a code starts a 60-second countdown on the send button and asks
 * BindMobileViewModel for the code. The next button checks both fields, asks for the phone-state
 * permission, and only then calls bindingMobile. When the view model posts the bound user, the
 * page shows a success toast and moves on to MainActivity. The countdown Runnable is kept in a
 * field so that onDestroy can remove it.
 */
package com.seltalia.street.main.my

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.bean.UserBean
import com.seltalia.street.databinding.ActivityBindmobileBinding
import com.seltalia.street.main.MainActivity
import com.seltalia.street.utils.BackInputUtil
import com.seltalia.street.widget.ClearEditText
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

/**
 * 绑定手机号页面
 */
class BindMobileActivity : BaseActivity<ActivityBindmobileBinding, BindMobileViewModel>(), View.OnClickListener {

    private var mobile: String? = null
    /**
     * Seconds left in the resend countdown. Each sendCodeThread call resets it to 60.
     */
    var num = 0
    /**
     * The countdown step posted on the send button. It is kept here so that onDestroy can cancel
     * it.
     */
    var run: Runnable? = null


    override fun getStatusBarHeightView(): View? {
        return null
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bindmobile
    }

    override fun initData() {
        super.initData()
        StatusBarUtil.setHeightAndPadding(this, binding.ivApplogo)
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_left_icon).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLoginSendcode).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLoginNext).setOnClickListener(this)
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "绑定手机号"
        findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_left_icon).setImageResource(R.mipmap.ic_arrow_back)

        BackInputUtil.phoneNumAddSpace(findViewById<ClearEditText>(R.id.etLoginMobile))

        if (!TextUtils.isEmpty(mobile)) {
            findViewById<ClearEditText>(R.id.etLoginMobile).setText(mobile)
            findViewById<ClearEditText>(R.id.etLoginMobile).setSelection(mobile!!.length + 2)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left_icon -> {
                finish()
            }
            R.id.tvLoginSendcode -> { //点击获取验证码
                val mobile = findViewById<ClearEditText>(R.id.etLoginMobile).text.toString().trim()
                // The check counts the raw field text, spaces included. For example, 11 digits
                // plus two spaces make 13 characters and pass. The spaces are stripped only when
                // the number is sent.
                if (mobile.length < 13) {
                    ToastUtils.showShortSafe("请输入手机号")
                    return
                }
                // The countdown starts before the request is made. It runs even if the request
                // fails, because only the view model sees the result.
                sendCodeThread()
                viewModel.bindingMobilecode(mobile.replace(" ".toRegex(), ""))
            }
            R.id.tvLoginNext -> {  //点击下一步
                val mobile = findViewById<ClearEditText>(R.id.etLoginMobile).text.toString().trim()
                if (mobile.length < 13) {
                    ToastUtils.showShortSafe("请输入手机号")
                    return
                }

                val mobilecode = findViewById<ClearEditText>(R.id.etLoginCode).text.toString().trim()
                // Codes shorter than 4 characters are rejected here. Longer ones are sent as
                // typed.
                if (mobilecode.length < 4) {
                    ToastUtils.showShortSafe("请输入验证码")
                    return
                }

                // Binding goes ahead only if READ_PHONE_STATE is granted. If it is denied, nothing
                // happens and no message is shown.
                RxPermissions(this)
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(granted: Boolean?) {
                            if (granted!!) {
                                viewModel.bindingMobile(mobile.replace(" ".toRegex(), ""), mobilecode)
                            }
                        }
                    })


            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Fires when bindingMobile succeeds, and startActivityThenKill hands the user over to
        // MainActivity.
        viewModel.bindmobiledata.observe(this, Observer<UserBean> {
            ToastUtils.showLong("手机号绑定成功")
            startActivityThenKill(MainActivity::class.java)
        })

        viewModel.data.observe(this, Observer<String> {
        })
    }

    // The countdown stops with the page, so it holds no finished activity's views.
    override fun onDestroy() {
        findViewById<TextView>(R.id.tvLoginSendcode)?.removeCallbacks(run)
        super.onDestroy()
    }

    /**
     * Trace: the button shows (60) and is disabled. Each second, run lowers num and shows 59, 58
     * and so on, reposting itself each time. On the step where num reaches 0, the button shows the
     * plain label and is enabled again, and no repost follows.
     */
    fun sendCodeThread() {
        num = 60
        val tvSendCode = findViewById<TextView>(R.id.tvLoginSendcode)
        // The countdown is skipped if the button view is not found.
        if (tvSendCode != null) {
            tvSendCode.isEnabled = false
            tvSendCode.text = "（" + num + "）" + "重新获取"
            // The Runnable reposts itself with this, so one object drives every tick and
            // removeCallbacks(run) can stop it. While the countdown runs, the disabled button
            // prevents a second call from replacing run.
            run = object : Runnable {
                override fun run() {
                    --num
                    when (num) {
                        0 -> {
                            tvSendCode.text = "重新获取"
                            tvSendCode.isEnabled = true
                        }
                        else -> {
                            tvSendCode.text = "（" + num + "）" + "重新获取"
                            tvSendCode.postDelayed(this, 1000)
                        }
                    }
                }
            }
            tvSendCode.postDelayed(run, 1000)
        }
    }


}
