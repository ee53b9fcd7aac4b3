package com.seltalia.street.bean

/**
 * WeChat profile sent as the JSON string "wxInfo" of api/wechatlogin.
 */
class WXInfo {
    var unionid: String? = null
    var openid: String? = null
    var province: String? = null
    var city: String? = null
    var country: String? = null
    var headimgurl: String? = null
    var nickname: String? = null
    var sex: Int = 0
}
