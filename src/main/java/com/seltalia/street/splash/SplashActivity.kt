/*
 * Launch screen that decides where the app opens next. initData closes it at once unless it is the
 * task root, sets an immersive status bar, and checks DeviceInfo's signInfo flag. If the flag is
 * false the screen just finishes, and if it is true goToMainActivity routes onward. That routing
 * reads an MMKV flag and replaces this screen with MainActivity or PermissionsActivity. Pause and
 * stop set flags so that returning to the screen routes onward again, and onDestroy releases the
 * splash ad and its container.
 */
package com.seltalia.street.splash

import android.os.Bundle
import android.widget.FrameLayout
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.TTNetworkRequestInfo
import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdListener
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.ad.CsjGroMoreManager
import com.seltalia.street.common.DeviceInfo
import com.seltalia.street.databinding.ActivitySplashBinding
import com.seltalia.street.main.MainActivity
import com.seltalia.street.main.my.PermissionsActivity
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    //开屏广告加载超时时间(ms)
    private val AD_TIME_OUT = 3000
    /**
     * Set in onStop, so the next onResume routes onward instead of leaving the user on the splash
     * screen.
     */
    private var mForceGoMain: Boolean = false
    private var mTTSplashAd: TTSplashAd? = null
    private var msplash: FrameLayout? = null
    /**
     * Set in onPause and read by onResume and onAdDismiss; while it is true, onAdDismiss returns
     * early and the routing waits for onResume.
     */
    private var onPaused: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        //不是任务栈的根Activity时直接关闭
        if (!isTaskRoot) {
            finish()
            return
        }
        StatusBarUtil.immersive(this@SplashActivity)
        checkAppSign()
    }

    override fun onResume() {
        if (mForceGoMain) {
            goToMainActivity()
        }
        if (onPaused) {
            goToMainActivity()
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        onPaused = true
    }

    override fun onStop() {
        super.onStop()
        mForceGoMain = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the ad before dropping the reference, and empties the container that showAd
        // fills.
        if (mTTSplashAd != null) {
            mTTSplashAd!!.destroy()
        }
        mTTSplashAd = null
        if (msplash != null) {
            msplash!!.removeAllViews()
        }
        msplash = null
    }

    /**
     * 检查签名
     */
    private fun checkAppSign() {
        // A false signInfo closes the splash without starting any other screen.
        if (!DeviceInfo.instance.signInfo) {
            finish()
        } else {
            goToMainActivity()
        }
    }

    private fun loadSplashAd() {
        //初始化开屏广告
        mTTSplashAd = TTSplashAd(this, CsjGroMoreManager.AD_UNIT_SPLASH_ID)
        //设置开屏广告回调监听
        mTTSplashAd?.setTTAdSplashListener(mSplashAdListener)
        val adSlot = AdSlot.Builder()
                .setImageAdSize(1080, 1920)
                .build()

        // Failure and a timeout after AD_TIME_OUT ms both route onward, so the launch does not
        // stall on the ad; only a successful load shows it in msplash.
        val networkRequestInfo: TTNetworkRequestInfo = PangleNetworkRequestInfo(
            /*adnName*/"12345",
            /*adnSlotId*/CsjGroMoreManager.AD_CSJ_SPLASH_ID
        )
        //加载开屏广告
        mTTSplashAd?.loadAd(adSlot,networkRequestInfo,object : TTSplashAdLoadCallback{
            override fun onSplashAdLoadFail(adError: AdError) {
                goToMainActivity()
            }

            override fun onSplashAdLoadSuccess() {
                mTTSplashAd?.showAd(msplash)
            }

            override fun onAdLoadTimeout() {
                goToMainActivity()
            }

        }, AD_TIME_OUT)
    }

    private fun goToMainActivity() {
        // The flag has its own MMKV instance under the same key. If it has never been written, the
        // default false sends the user to PermissionsActivity, and true goes straight to
        // MainActivity.
        val mmkv = MMKV.mmkvWithID("first_open_permissions")
        val isFirst = mmkv.decodeBool("first_open_permissions",false)
        if (isFirst){
            startActivityThenKill(MainActivity::class.java)
        }else{
            startActivityThenKill(PermissionsActivity::class.java)
        }
    }


    /**
     * Skipping routes onward at once. Dismissal does too, unless the activity has been paused, in
     * which case onResume does the routing.
     */
    var mSplashAdListener: TTSplashAdListener = object : TTSplashAdListener{
        override fun onAdClicked() {

        }

        override fun onAdShow() {

        }
        /**
         * 跳过广告
         */
        override fun onAdSkip() {
            goToMainActivity()
        }

        override fun onAdDismiss() {
            //广告关闭
            if (onPaused) {
                return
            }
            goToMainActivity()
        }
    }

}
