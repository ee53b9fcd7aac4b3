/*
 * Declares the app's HTTP endpoints for Retrofit, passing each request body as a string-keyed map
 * and typing each reply by its bean. newInstance builds the implementation from HttpManager's
 * default client. The returned Observables are cold, so a request goes out only when something
 * subscribes, and again for each further subscriber.
 */
package com.seltalia.street.api

import com.seltalia.street.bean.BaseResponse
import com.seltalia.street.bean.PaymentBean
import com.seltalia.street.bean.UserBean
import com.seltalia.street.bean.VipBean
import com.seltalia.street.bean.VrmapBean
import com.seltalia.street.bean.WxPayParamBean
import com.seltalia.street.netwrok.common.HttpManager

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call is a POST and emits the full HTTP Response, so callers can check the status as well
 * as the BaseResponse body.
 */
// Retrofit refuses wildcard parameter types: Map<String, Any> must reach it as Map<String, Object>.
@JvmSuppressWildcards
interface MainApi {

    @POST("api/getVipPayParams")
    fun getVipPayParams(@Body vo: Map<String, Any>): Observable<Response<BaseResponse<WxPayParamBean>>>


    /**
     * The order reply is typed as Any, so callers must inspect the body themselves.
     */
    @POST("api/trade/queryVipOrder")
    fun queryVipOrder(@Body vo: Map<String, Any>): Observable<Response<BaseResponse<Any>>>

    @POST("api/getVipProductsByType")
    fun getVipProductsByType(@Body vo: Map<String, Any>) : Observable<Response<BaseResponse<VipBean>>>

    @POST("api/getPayChannels")
    fun getPayChannels(@Body vo: Map<String, Any>) : Observable<Response<BaseResponse<PaymentBean>>>

    /**
     * Takes the same body shape as saveTerminalInfo but is posted under the na/ path instead of
     * api/.
     */
    @POST("na/saveTerminalInfo")
    fun comSaveTerminalInfo(@Body vo: Map<String, Any>) : Observable<Response<BaseResponse<Any>>>

    @POST("api/saveTerminalInfo")
    fun saveTerminalInfo(@Body vo: Map<String, Any>) : Observable<Response<BaseResponse<Any>>>


    /**
     * Sends no body; the reply carries VrmapBean's internal and abroad lists.
     */
    @POST("na/vrPlaces")
    fun vrPlaces() : Observable<Response<BaseResponse<VrmapBean>>>


    @POST("api/mobilelogin")
    fun mobileLogin(@Body vo: Map<String, Any>): Observable<Response<BaseResponse<UserBean>>>

    @POST("api/wechatlogin")
    fun wechatlogin(@Body vo: Map<String, Any>): Observable<Response<BaseResponse<UserBean>>>

    @POST("api/sendMobileBindingCode")
    fun sendMobileBindingCode(@Body vo: Map<String, Any>): Observable<Response<BaseResponse<Any>>>

    @POST("api/bindingMobile")
    fun bindingMobile(@Body vo: Map<String, Any>): Observable<Response<BaseResponse<UserBean>>>

    /**
     * Sends no body, unlike the other calls that return UserBean.
     */
    @POST("api/baseMsg")
    fun baseMsg(): Observable<Response<BaseResponse<UserBean>>>

    @POST("api/sendMobileCode")
    fun sendMobileCode(@Body vo: Map<String, Any>): Observable<Response<BaseResponse<Any>>>

    companion object {
        // The relative paths above resolve against the base URL of HttpManager's default client.
        fun newInstance(): MainApi {

            return HttpManager.getInstance().defaultClient.create(MainApi::class.java)
        }
    }
}
