/*
 * Persists the logged-in user's session in MMKV, giving each value its own MMKV instance whose ID
 * equals its key. Because of that the object holds no state and every instance sees the same data.
 * saveUserInfo writes a UserBean, the getters read values back with empty, false or zero defaults,
 * and userLogout clears the session.
 */
package com.seltalia.street.manager

import android.text.TextUtils
import com.seltalia.street.bean.UserBean
import com.tencent.mmkv.MMKV

class UserManager {

    fun saveUserInfo(userInfo: UserBean) {
        val user = userInfo.consumer
        val token = userInfo.token
        // The token is written only when present, so a response without one keeps the token stored
        // earlier.
        if (token != null) {
            MMKV.mmkvWithID("tokenId").encode("tokenId", token)
        }
        // Id, code, is_forever and expiretime are always overwritten; mobile, nickname, head and
        // openid are written only when non-empty, so an empty field never erases a stored value.
        user?.apply {
            val mobile = user.mobile
            val openid = user.openid
            MMKV.mmkvWithID("userId").encode("userId", pk_id.toString())
            MMKV.mmkvWithID("codeId").encode("codeId", idcode)
            if (!TextUtils.isEmpty(mobile)) {
                MMKV.mmkvWithID("mobile").encode("mobile", mobile)
            }
            if (!TextUtils.isEmpty(nickname)) {
                MMKV.mmkvWithID("wx_name").encode("wx_name", nickname)
            }
            if (!TextUtils.isEmpty(head)) {
                MMKV.mmkvWithID("wx_header").encode("wx_header", head)
            }
            MMKV.mmkvWithID(IS_FOREVER).encode(IS_FOREVER,isForever)
            MMKV.mmkvWithID(EXPIRETIME).encode(EXPIRETIME,expireTime)
            if(!TextUtils.isEmpty(openid))
            {
                MMKV.mmkvWithID("wx_openid").encode("wx_openid", openid)
            }
            // The VIP flag comes from expireTime alone: expireTime 0 stores false, and any
            // positive value such as 1 stores true.
            if(expireTime>0)
                MMKV.mmkvWithID(VIP_FLAG).encode(VIP_FLAG,true)
            else
                MMKV.mmkvWithID(VIP_FLAG).encode(VIP_FLAG,false)


        }
    }

     fun getMobile(): String {
        return MMKV.mmkvWithID(MOBILE).decodeString(MOBILE, "")
    }
     /**
      * A stored openid or mobile counts as logged in; token and user id are not checked, so a
      * WeChat-only or phone-only login both pass.
      */
     fun userIsLogin(): Boolean {
       val wxId =MMKV.mmkvWithID("wx_openid").decodeString("wx_openid", "")
       val mobile = MMKV.mmkvWithID("mobile").decodeString("mobile", "")
        return !TextUtils.isEmpty(wxId)||!TextUtils.isEmpty(mobile)
    }
     fun getUserID(): String {
        return MMKV.mmkvWithID(USER_ID).decodeString(USER_ID, "")
    }
    fun getTokenID(): String {
        return MMKV.mmkvWithID(TOKEN_ID).decodeString(TOKEN_ID,"")
    }

     fun getCodeID(): String {
        return MMKV.mmkvWithID(CODE_ID).decodeString(CODE_ID, "")
    }


     fun getWxName(): String {
        return MMKV.mmkvWithID(WX_NAME).decodeString(WX_NAME, "")
    }
     fun getWxHeader(): String {
        return MMKV.mmkvWithID(WX_HEADER).decodeString(WX_HEADER, "")
    }
    fun getWxOpenid(): String {
        return MMKV.mmkvWithID(WX_OPENID).decodeString(WX_OPENID,"")
    }

     fun getIsforever(): Boolean {
        return MMKV.mmkvWithID(IS_FOREVER).decodeBool(IS_FOREVER,false)
    }
     fun getExpiretime(): Long {
        return MMKV.mmkvWithID(EXPIRETIME).decodeLong(EXPIRETIME,0)
    }


    /**
     * Settable directly, but saveUserInfo overwrites it from expireTime on every save that carries
     * a user.
     */
    var vipFlag: Boolean
        get() = MMKV.mmkvWithID(VIP_FLAG).decodeBool(VIP_FLAG, false)
        set(value) {
            MMKV.mmkvWithID(VIP_FLAG).encode(VIP_FLAG, value)
        }

    /**
     * The VIP flag is written as false rather than removed; its getter defaults to false, so both
     * give the same result.
     */
    fun userLogout() {
        MMKV.mmkvWithID("userId").remove("userId")
        MMKV.mmkvWithID("mobile").remove("mobile")
        MMKV.mmkvWithID("codeId").remove("codeId")
        MMKV.mmkvWithID(TOKEN_ID).remove(TOKEN_ID)
        MMKV.mmkvWithID(WX_OPENID).remove(WX_OPENID)
        MMKV.mmkvWithID("wx_name").remove("wx_name")
        MMKV.mmkvWithID("wx_header").remove("wx_header")
        MMKV.mmkvWithID(IS_FOREVER).remove(IS_FOREVER)
        MMKV.mmkvWithID(EXPIRETIME).remove(EXPIRETIME)
        MMKV.mmkvWithID(VIP_FLAG).encode(VIP_FLAG,false)
    }



    companion object {
        private const val MOBILE = "mobile"
        private const val USER_ID = "userId"
        private const val CODE_ID = "codeId"
        private const val WX_OPENID = "wx_openid"
        private const val WX_HEADER = "wx_header"
        private const val WX_NAME = "wx_name"
        private const val TOKEN_ID = "tokenId"
        private const val IS_FOREVER = "is_forever"
        private const val EXPIRETIME = "expiretime"
        private  const val VIP_FLAG="vipFlag"

        /**
         * The shared instance is created once, on first access; the constructor stays public, but
         * all instances read the same MMKV storage.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
    }
}
