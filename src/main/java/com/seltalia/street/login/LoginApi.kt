package com.seltalia.street.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import me.goldze.mvvmhabit.utils.KLog
import java.util.HashMap

/**
 * Third-party sign-in through ShareSDK: login() asks the platform for the signed-in user and hands
 * the profile to the OnLoginListener on the main thread. A cancelled or failed sign-in only logs.
 */
class LoginApi {

    private var platform: String? = null
    private var loginListener: OnLoginListener? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setPlatform(platform: String) {
        this.platform = platform
    }

    fun setOnLoginListener(listener: OnLoginListener?) {
        loginListener = listener
    }

    fun login(context: Context?) {
        val plat = ShareSDK.getPlatform(platform) ?: return
        plat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, res: HashMap<String, Any>?) {
                val name = platform?.name
                handler.post {
                    loginListener?.onLogin(name, res)
                }
            }

            override fun onError(platform: Platform?, action: Int, t: Throwable?) {
                KLog.e("LoginApi", "sign-in failed: $t")
            }

            override fun onCancel(platform: Platform?, action: Int) {
                KLog.e("LoginApi", "sign-in cancelled")
            }
        })
        plat.showUser(null)
    }
}
