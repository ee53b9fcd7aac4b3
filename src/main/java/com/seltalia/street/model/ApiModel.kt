/*
 * Gives the rest of the app one Observable-returning entry point per server call. Each method
 * builds its request through MainApi.newInstance(), passing any parameter map through unchanged.
 * It hands that request, with the caller's LifecycleProvider, to
 * HttpManager.getInstance().execute, which decides how the request is scheduled and tied to the
 * lifecycle. Results come back as the whole Retrofit Response wrapping a BaseResponse, so callers
 * can check the HTTP status as well as the body. No method here keeps state or depends on another
 * being called first.
 */
package com.seltalia.street.model

import com.seltalia.street.api.MainApi
import com.seltalia.street.bean.BaseResponse
import com.seltalia.street.bean.PaymentBean
import com.seltalia.street.bean.UserBean
import com.seltalia.street.bean.VipBean
import com.seltalia.street.bean.VrmapBean
import com.seltalia.street.bean.WxPayParamBean
import com.seltalia.street.netwrok.common.HttpManager
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import retrofit2.Response

object ApiModel {
    /**
     * Goes to MainApi.comSaveTerminalInfo; saveTerminalInfo below targets a separate MainApi
     * method that takes the same parameter shape.
     */
    fun comSaveTerminalInfo(lifecycleProvider: LifecycleProvider<Any>?,
                            map: Map<String, Any>): Observable<Response<BaseResponse<Any>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().comSaveTerminalInfo(map))
    }

    /**
     * Sends through MainApi.sendMobileCode; the binding flow uses sendMobileBindingCode through
     * bindingMobilecode instead.
     */
    fun sendMobileCode(lifecycleProvider: LifecycleProvider<Any>?,
                            map: Map<String, Any>): Observable<Response<BaseResponse<Any>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().sendMobileCode(map))
    }
    /**
     * Delegates to MainApi.mobileLogin; the UserBean in the body is the type that
     * UserManager.saveUserInfo stores.
     */
    fun login(lifecycleProvider: LifecycleProvider<Any>?,
                            map: Map<String, Any>): Observable<Response<BaseResponse<UserBean>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().mobileLogin(map))
    }

    fun saveTerminalInfo(
        lifecycleProvider: LifecycleProvider<Any>?,
        map: Map<String, Any>
    ): Observable<Response<BaseResponse<Any>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().saveTerminalInfo(map))
    }

    fun getVipProductsByType(
        lifecycleProvider: LifecycleProvider<Any>?,
        map: Map<String, Any>
    ): Observable<Response<BaseResponse<VipBean>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().getVipProductsByType(map))
    }

    /**
     * Despite its name, this fetches from MainApi.getPayChannels, and the result is typed as a
     * PaymentBean.
     */
    fun getpaymentwey(
        lifecycleProvider: LifecycleProvider<Any>?,
        map: Map<String, Any>
    ): Observable<Response<BaseResponse<PaymentBean>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().getPayChannels(map))
    }

    fun getVipPayParams(
        lifecycleProvider: LifecycleProvider<Any>?,
        map: Map<String, Any>
    ): Observable<Response<BaseResponse<WxPayParamBean>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().getVipPayParams(map))
    }
    /**
     * Typed as Any, so callers read only the BaseResponse wrapper and get no typed payload.
     */
    fun queryVipOrder(
        lifecycleProvider: LifecycleProvider<Any>?,
        map: Map<String, Any>
    ): Observable<Response<BaseResponse<Any>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().queryVipOrder(map))
    }

    /**
     * Takes no parameter map and calls MainApi.baseMsg, returning a UserBean like the login calls.
     */
    fun getuserInfo(
        lifecycleProvider: LifecycleProvider<Any>?
    ): Observable<Response<BaseResponse<UserBean>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().baseMsg())
    }

    fun vrPlaces(
        lifecycleProvider: LifecycleProvider<Any>?
    ): Observable<Response<BaseResponse<VrmapBean>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().vrPlaces())
    }
    /**
     * Returns a UserBean, so the result of a binding can be stored with UserManager.saveUserInfo
     * in the same way as a login.
     */
    fun bindingMobile(
        lifecycleProvider: LifecycleProvider<Any>?,map: Map<String, Any>
    ): Observable<Response<BaseResponse<UserBean>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().bindingMobile(map))
    }

    fun bindingMobilecode(
        lifecycleProvider: LifecycleProvider<Any>?,map: Map<String, Any>
    ): Observable<Response<BaseResponse<Any>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().sendMobileBindingCode(map))
    }

    fun wechatlogin(
        lifecycleProvider: LifecycleProvider<Any>?,map: Map<String, Any>
    ): Observable<Response<BaseResponse<UserBean>>> {
        return HttpManager.getInstance()
            .execute(lifecycleProvider, MainApi.newInstance().wechatlogin(map))
    }
}
