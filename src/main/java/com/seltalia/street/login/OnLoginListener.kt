package com.seltalia.street.login

import java.util.HashMap

/**
 * Receives the profile of a finished third-party sign-in (keys unionid, openid, province, city,
 * country, headimgurl, nickname, sex) on the main thread.
 */
interface OnLoginListener {
    fun onLogin(platform: String?, res: HashMap<String, Any>?): Boolean
}
