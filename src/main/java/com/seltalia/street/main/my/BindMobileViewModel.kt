/*
 * Sends the two requests behind the bind-mobile page: one asks for an SMS code, and the other
 * binds the number using that code. Each call builds a map body, passes it to ApiModel together
 * with the view model's lifecycleProvider, and handles the reply in an HttpSubscribeImpl built
 * with this view model and true. A successful bind is posted to bindmobiledata, which the page
 * observes, and the user is then saved through UserManager.
 */
package com.seltalia.street.main.my

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seltalia.street.bean.BaseResponse
import com.seltalia.street.bean.UserBean
import com.seltalia.street.manager.UserManager
import com.seltalia.street.model.ApiModel
import com.seltalia.street.netwrok.base.HttpSubscribeImpl

import java.util.HashMap

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog

class BindMobileViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only on a successful bind, holding the user the server returns.
     */
    val bindmobiledata = MutableLiveData<UserBean>()
    /**
     * Set to a failure text when the code request hits an error.
     */
    val data = MutableLiveData<String>()

    /**
     * Transport errors reach the screen through data as well as the base handling; business
     * failures go to the base handling alone.
     */
    fun bindingMobilecode(mobile: String) {
        val vo = HashMap<String, Any>()
        // The number goes under the key mobile. Callers pass it with the spaces already removed.
        vo["mobile"] = mobile

        ApiModel.bindingMobilecode(lifecycleProvider, vo)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Any>>(this, true) {
                override fun onBusinessSuccess(response: BaseResponse<Any>) {
                    KLog.e("sendMobileCode", response.result.toString())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    data.value = "失败"
                    KLog.e("sendMobileCode", "绑定手机号发送验证码错误")
                }
            })


    }

    fun bindingMobile(mobile: String, smsCode: String) {
        val vo = HashMap<String, Any>()
        vo["mobile"] = mobile
        // The code goes under smsCode, exactly as the caller trimmed it.
        vo["smsCode"] = smsCode

        ApiModel.bindingMobile(lifecycleProvider, vo)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<UserBean>>(this, true) {
                override fun onBusinessSuccess(response: BaseResponse<UserBean>) {
                    // Active observers run inside this assignment, so the page reacts before
                    // saveUserInfo below is reached.
                    bindmobiledata.value = response.result
                    //保存用户信息
                    UserManager.INSTANCE.saveUserInfo(response.result)
                    KLog.e("bindingMobile", response.result.toString())
                }

                // Defers entirely to the base handling, so nothing is posted to the page.
                override fun onBusinessFail(response: BaseResponse<UserBean>?) {
                    super.onBusinessFail(response)
                }

                // Network errors get the base handling: the loading ends and a toast tells why.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    KLog.e("bindingMobile", "绑定手机号接口失败")
                }
            })

    }



}
