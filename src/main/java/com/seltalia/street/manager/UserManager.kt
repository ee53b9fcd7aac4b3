package com.seltalia.street.manager

import android.text.TextUtils
import com.seltalia.street.bean.UserBean
import com.tencent.mmkv.MMKV

/**
 * Every value is kept in its own MMKV instance whose ID equals its key, so a reader must use the
 * same string for both.
 */
class UserManager {

    fun saveUserInfo(userInfo: UserBean) {
        val user = userInfo.consumer
        val token = userInfo.token
        // A null token leaves any previously stored token in place.
        if (token != null) {
            MMKV.mmkvWithID(TOKEN_ID).encode(TOKEN_ID, token)
        }
        user?.apply {
            val mobile = user.mobile
            val openid = user.openid
            MMKV.mmkvWithID(USER_ID).encode(USER_ID, pk_id.toString())
            MMKV.mmkvWithID(CODE_ID).encode(CODE_ID, idcode)
            // Empty mobile, nickname, head or openid values are skipped, so earlier stored values
            // survive a partial update.
            if (!TextUtils.isEmpty(mobile)) {
                MMKV.mmkvWithID(MOBILE).encode(MOBILE, mobile)
            }
            if (!TextUtils.isEmpty(nickname)) {
                MMKV.mmkvWithID(WX_NAME).encode(WX_NAME, nickname)
            }
            if (!TextUtils.isEmpty(head)) {
                MMKV.mmkvWithID(WX_HEADER).encode(WX_HEADER, head)
            }
            MMKV.mmkvWithID(IS_FOREVER).encode(IS_FOREVER,isForever)
            MMKV.mmkvWithID(EXPIRETIME).encode(EXPIRETIME,expireTime)
            if(!TextUtils.isEmpty(openid))
            {
                MMKV.mmkvWithID(WX_OPENID).encode(WX_OPENID, openid)
            }
            // The VIP flag comes only from expireTime: 1 or more gives true, 0 or negative gives
            // false. isForever is not consulted.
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
      * Logged in means a non-empty openid or mobile is stored. The token is not checked.
      */
     fun userIsLogin(): Boolean {
       val wxId =MMKV.mmkvWithID(WX_OPENID).decodeString(WX_OPENID, "")
       val mobile = MMKV.mmkvWithID(MOBILE).decodeString(MOBILE, "")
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


    var vipFlag: Boolean
        get() = MMKV.mmkvWithID(VIP_FLAG).decodeBool(VIP_FLAG, false)
        set(value) {
            MMKV.mmkvWithID(VIP_FLAG).encode(VIP_FLAG, value)
        }

    fun userLogout() {
        MMKV.mmkvWithID(USER_ID).remove(USER_ID)
        MMKV.mmkvWithID(MOBILE).remove(MOBILE)
        MMKV.mmkvWithID(CODE_ID).remove(CODE_ID)
        MMKV.mmkvWithID(TOKEN_ID).remove(TOKEN_ID)
        MMKV.mmkvWithID(WX_OPENID).remove(WX_OPENID)
        MMKV.mmkvWithID(WX_NAME).remove(WX_NAME)
        MMKV.mmkvWithID(WX_HEADER).remove(WX_HEADER)
        MMKV.mmkvWithID(IS_FOREVER).remove(IS_FOREVER)
        MMKV.mmkvWithID(EXPIRETIME).remove(EXPIRETIME)
        // The VIP flag is set to false rather than removed. Reads default to false either way.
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
         * One shared instance, created on first access under a lock.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
    }
}
