/*
 * Sends code and login requests through ApiModel and reports results to LoginActivity through
 * data. The failure string marks an error in either request, and the server message marks a
 * finished login. A successful login saves the user first. It then issues a separate request
 * uploading device identifiers, whose result is only logged.
 */
package com.seltalia.street.login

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
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The activity treats the failure string as "stay open" and any other value as "close the
     * page".
     */
    val data = MutableLiveData<String>()

    fun getDeviceInfo(): DeviceInfo{
        return DeviceInfo.instance
    }

    fun sendMobileCode(mobile:String){
        val vo = HashMap<String, Any>()
        vo["mobile"] = mobile
        // A successful code request leaves data untouched, so the page stays open for the code
        // entry.
        ApiModel.sendMobileCode(lifecycleProvider,vo)
            .subscribe(object : HttpSubscribeImpl<BaseResponse<Any>>(this, true) {
                override fun onError(e: Throwable) {
                    data.value="失败"
                    KLog.e("sendMobileCode","发送验证码错误")
                }

                override fun onBusinessSuccess(response: BaseResponse<Any>) {

                }
            })
    }

    /**
     * Receives the number with spaces already removed by LoginActivity.
     */
    fun mobilelogin(mobile:String,smsCode:String){
        val vo = HashMap<String, Any>()
        vo["mobile"] = mobile
        vo["smsCode"] = smsCode
        ApiModel.login(lifecycleProvider,vo)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<UserBean>>(this, true) {
                override fun onError(e: Throwable) {
                    data.value="失败"
                    KLog.e("LoginViewModel","登录错误")
                }

                override fun onBusinessSuccess(response: BaseResponse<UserBean>) {
                    // The user (and its token) is saved before the terminal info request starts,
                    // which runs on its own subscription.
                    UserManager.INSTANCE.saveUserInfo(response.result)
                    saveTerminalInfo() //保存用户终端信息
                    // Set after saving and issuing the terminal request, because this value makes
                    // the activity finish.
                    data.value = response.message
                    KLog.e("login",response.result.toString())
                }
            })
    }

    fun saveTerminalInfo(){
        val vo = HashMap<String, Any>()
        // mac holds the address without colons, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF";
        // mac1 keeps the form with colons.
        val macAddress = getDeviceInfo().getMacAddress()
        val mac = macAddress.replace(":", "")
        vo["mac"] = mac
        vo["mac1"] = macAddress

        vo["androidid"] = getDeviceInfo().getAndroidId(null)
        vo["imei"] = getDeviceInfo().iMEI
        vo["oaid"] = OaidManager.getOaid()
        vo["os"] = "android"
        vo["model"] = getDeviceInfo().getNewModel()
        vo["uuid"] = DeviceUuidFactory().deviceUuid
        vo["osversion"] = getDeviceInfo().oSVersion
        vo["appversion"]=getDeviceInfo().versionName
        // This subscriber never sets data, so the result the activity sees does not depend on this
        // upload.
        ApiModel.saveTerminalInfo(lifecycleProvider,vo).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Any>>(this, true) {
            override fun onBusinessSuccess(response: BaseResponse<Any>) {
                KLog.e("saveTerminalInfo",response.result.toString())
            }
        })
    }

}
