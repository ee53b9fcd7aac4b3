/*
 * Loads the current user's profile, performs WeChat login and reports device details to the
 * server, each through an ApiModel request tied to the view model's lifecycle. A successful login
 * saves the returned user in UserManager, then starts saveTerminalInfo and getmyInfo as two
 * separate requests; the profile request saves the user again and publishes it to myInfodata for
 * observers. Failures in the profile and login calls go to the base subscriber first and are then
 * logged.
 */
package com.seltalia.street.main.my

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seltalia.street.bean.BaseResponse
import com.seltalia.street.bean.UserBean
import com.seltalia.street.common.DeviceInfo
import com.seltalia.street.manager.UserManager
import com.seltalia.street.manager.oaid.OaidManager
import com.seltalia.street.model.ApiModel
import com.seltalia.street.netwrok.base.HttpSubscribeImpl
import com.seltalia.street.utils.DeviceUuidFactory

import java.util.HashMap

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog

class MyViewModel(application: Application) : BaseViewModel(application) {
    val myInfodata = MutableLiveData<UserBean>()
    /**
     * Read anew from the DeviceInfo singleton on every access.
     */
    val deviceInfo: DeviceInfo
        get() = DeviceInfo.instance

    fun getmyInfo() {
        ApiModel.getuserInfo(lifecycleProvider)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<UserBean>>(this, true) {
                override fun onBusinessSuccess(response: BaseResponse<UserBean>) {
                    UserManager.INSTANCE.saveUserInfo(response.result)
                    // Uses setValue, so this callback is expected on the main thread; observers
                    // get the same object that was just saved.
                    myInfodata.value = response.result
                    KLog.e("getmyInfo", response.result.toString())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    KLog.e("getmyInfo", "用户登录信息请求失败")
                }
            })
    }

    fun wechatlogin(wxInfo: String) {
        val vo = HashMap<String, Any>()
        vo["wxInfo"] = wxInfo
        vo["device"] = DeviceUuidFactory().deviceUuid.toString()
        ApiModel.wechatlogin(lifecycleProvider, vo)
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<UserBean>>(this, true) {
                    override fun onBusinessSuccess(response: BaseResponse<UserBean>) {
                        UserManager.INSTANCE.saveUserInfo(response.result)
                        // The two calls are not chained: both requests start here and may finish
                        // in either order, so the profile can arrive before the terminal info is
                        // stored.
                        saveTerminalInfo()
                        getmyInfo()
                        KLog.e("wechatlogin", "微信登录接口成功")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        KLog.e("wechatlogin", "微信登录接口失败")
                    }
                })
    }

    fun saveTerminalInfo() {
        val vo: HashMap<String, Any> = HashMap()
        val macStr = deviceInfo.getMacAddress()
        // The MAC is sent twice, e.g. aa:bb:cc:dd:ee:ff goes out as mac aabbccddeeff and as mac1
        // unchanged.
        vo["mac"] = macStr.replace(":", "")
        vo["mac1"] = macStr
        vo["androidid"] = deviceInfo.getAndroidId(null)
        vo["imei"] = deviceInfo.iMEI
        vo["oaid"] = OaidManager.getOaid()
        vo["os"] = "android"
        vo["model"] = deviceInfo.getNewModel()
        vo["uuid"] = DeviceUuidFactory().deviceUuid
        vo["osversion"] = deviceInfo.oSVersion
        vo["appversion"] = deviceInfo.versionName

        // No onError override here, so a failure gets only the base subscriber's handling.
        ApiModel.saveTerminalInfo(lifecycleProvider, vo).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Any>>(this, true) {
            override fun onBusinessSuccess(response: BaseResponse<Any>) {
                KLog.e("saveTerminalInfo", response.result.toString())
            }
        })
    }
}
