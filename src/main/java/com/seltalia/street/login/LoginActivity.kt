/*
 * Drives phone-number and SMS-code login. Taps are checked on the page and passed to
 * LoginViewModel. The page closes once the view model's data carries anything other than its
 * failure string. Sending a code starts a 60-second countdown on the send button, run through the
 * button's posted callbacks and removed in onDestroy. Login is only requested after
 * READ_PHONE_STATE is granted.
 */
package com.seltalia.street.login

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityLoginBinding
import com.seltalia.street.manager.UserManager
import com.seltalia.street.utils.BackInputUtil
import com.seltalia.street.widget.ClearEditText
import com.tbruyelle.rxpermissions2.RxPermissions
import me.goldze.mvvmhabit.utils.AppUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

@SuppressLint("UseRequireInsteadOfGet")
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() , View.OnClickListener{

    private val userManager: UserManager by lazy { UserManager.INSTANCE }

    /**
     * Keeps only the most recently posted countdown runnable, which is the one onDestroy removes.
     */
    var run: Runnable? = null

    /**
     * Seconds left on the countdown, set to 60 each time a code is sent.
     */
    var num = 0

    override fun getStatusBarHeightView(): View? {
        return null
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(){
        super.initData()
        StatusBarUtil.setHeightAndPadding(this,binding.tvName)
        initView()
        initListener()
    }

    private  fun  initListener(){
        binding.tvSendSms.setOnClickListener {
            var mobile = findViewById<ClearEditText>(R.id.et_phone).text.toString().trim()
            // The check counts the field text as shown, spaces included; spaces are stripped only
            // afterwards. For example, 11 digits plus two separating spaces make 13 characters.
            if(mobile.length<13){
                ToastUtils.showLong("请输入手机号")
                return@setOnClickListener
            }
            // The toast and the countdown start as soon as the request is issued, without waiting
            // for its result.
            ToastUtils.showLong("验证码已发送")
            sendCodeThread()
            mobile = mobile.replace(" ".toRegex(), "")
            viewModel.sendMobileCode(mobile)
        }
        binding.button.setOnClickListener{

            var mobile = findViewById<ClearEditText>(R.id.et_phone).text.toString().trim()
            if(mobile.length<13){
                ToastUtils.showLong("请输入手机号")
                return@setOnClickListener
            }
            var code= findViewById<ClearEditText>(R.id.et_sms).text.toString().trim()
            // Codes shorter than 4 characters are rejected; longer codes pass without further
            // checks.
            if((code.length<4)){
                ToastUtils.showLong("请输入验证码")
                return@setOnClickListener
            }
                //校验权限
            RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE)
                .subscribe{ aBoolean ->
                    if (aBoolean) {
                        // This runs only when permission is granted. If it is denied, no request
                        // is made and no message is shown.
                        mobile = mobile.replace(" ".toRegex(), "")
                        viewModel.mobilelogin(mobile,code)
                    }
                }
            }
                // The back icon routes through this activity's onClick, which finishes the page.
                findViewById<ImageView>(R.id.iv_left_icon).setOnClickListener(this)
            }

    private fun initView(){
        findViewById<TextView>(R.id.tv_title).text="手机号登录"
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.WHITE)
        findViewById<ImageView>(R.id.iv_left_icon).setImageResource(R.mipmap.ic_arrow_back_white)
        findViewById<ImageView>(R.id.iv_left_icon).setPadding(
            AppUtils.dp2Px(this,15f),
            AppUtils.dp2Px(this,15f),
            AppUtils.dp2Px(this,15f),
            AppUtils.dp2Px(this,15f))
        findViewById<View>(R.id.header_line).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
        // Spaces in this field are removed in initListener before the number is sent.
        BackInputUtil.phoneNumAddSpace(findViewById<ClearEditText>(R.id.et_phone))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // sendMobileCode's error posts the same failure value, so a failed code request never
        // closes the page. Any other value, such as the login message, does close it.
        viewModel.data.observe(this, Observer{ t ->
            //请求失败时不关闭页面
            if (t == "失败") return@Observer
            ToastUtils.showLong("登录成功")
            finish()
        })
    }



    override fun onClick(v: View?) {
        when(v?.id){

            R.id.iv_left_icon->finish()
        }
    }

    // The countdown stops with the page, so it holds no finished activity's views.
    override fun onDestroy() {
        findViewById<TextView>(R.id.tv_send_sms)?.removeCallbacks(run)
        super.onDestroy()
    }

    //验证码倒计时，每秒刷新一次按钮文字
    fun sendCodeThread(){
        // Each call restarts at 60. Taps cannot start an overlapping countdown because the button
        // stays disabled until num reaches 0.
        num = 60
        findViewById<TextView>(R.id.tv_send_sms)?.let { view ->
            view.isEnabled = false
            view.text = "（" + num + "）重新获取"
            val runnable = object : Runnable {
                override fun run() {
                    // Trace: num starts at 60, so the first run shows 59. The 60th run, about 60
                    // seconds after the tap, reaches 0, re-enables the button and stops reposting.
                    num--
                    if (num == 0) {
                        view.text = "重新获取"
                        view.isEnabled = true
                    } else {
                        view.text = "（" + num + "）重新获取"
                        view.postDelayed(this, 1000)
                    }
                }
            }
            // Stored so onDestroy can cancel the pending callback.
            run = runnable
            view.postDelayed(runnable, 1000)
        }
    }
}
