/*
 * Fetches VIP products, payment methods and payment parameters and checks an order, each through
 * its own ApiModel request that publishes to its own LiveData. The requests are independent: the
 * code enforces no order, and callers pass the os, payChannel, pid and tid each one needs. A
 * result reaches its LiveData only through onBusinessSuccess; errors are printed or logged, or in
 * queryVipOrder ignored, and post nothing, so observers hear only about successes.
 */
package com.seltalia.street.main.my

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seltalia.street.bean.BaseResponse
import com.seltalia.street.bean.PaymentBean
import com.seltalia.street.bean.VipBean
import com.seltalia.street.bean.WxPayParamBean
import com.seltalia.street.model.ApiModel
import com.seltalia.street.netwrok.base.HttpSubscribeImpl

import java.util.HashMap

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog

class OpenvipViewModel(application: Application) : BaseViewModel(application) {
    val Vipdata = MutableLiveData<VipBean>()
    val Paymentdata = MutableLiveData<PaymentBean>()
    val vippayParams = MutableLiveData<WxPayParamBean>()//微信支付的参数
    val isPaySuc = MutableLiveData<Boolean>()

    fun getVipProductsByType() {
        val vo = HashMap<String, Any>()
        // The product type is fixed at 1 for every call.
        vo.put("type", 1)
        ApiModel.getVipProductsByType(lifecycleProvider,vo)
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<VipBean>>(this,true) {
                    override fun onBusinessSuccess(response: BaseResponse<VipBean>) {
                        Vipdata.value = response.result
                    }

                    // Does not call super.onError, so the base subscriber's error handling is
                    // skipped; the failure is only printed and logged.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        KLog.e("getVipProductsByType", Unit)
                    }
                })

    }

    fun getpaymentwey(os: String) {
        val vo = HashMap<String, Any>()
        vo.put("os", os)
        ApiModel.getpaymentwey(lifecycleProvider,vo)
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<PaymentBean>>(this,true) {
                    override fun onBusinessSuccess(response: BaseResponse<PaymentBean>) {
                        Paymentdata.value = response.result

                        KLog.e("getpaymentwey", response.result.toString())
                    }

                    // Also skips super.onError; a failure only writes a log line and leaves
                    // Paymentdata unchanged.
                    override fun onError(e: Throwable) {
                        KLog.e("getpaymentwey", "获取支付方式失败")
                    }


                })

    }

    fun getVipPayParams(payChannel:String,pid:String) {
        val vo = HashMap<String, Any>()
        vo.put("payChannel", payChannel)
        vo.put("pid", pid)
        ApiModel.getVipPayParams(lifecycleProvider,vo)
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<WxPayParamBean>>(this,true) {
                    override fun onBusinessSuccess(response: BaseResponse<WxPayParamBean>) {
                        // Observers receive the parameters only on success; a failed request
                        // leaves the previous value in place.
                        vippayParams.value=response.result
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        KLog.e("getVipPayParams", Unit)
                    }


                })

    }

    /**
     * isPaySuc only ever becomes true: a business success sets it, while errors are swallowed
     * without posting false, so observers cannot tell a failed check from one still pending.
     */
    fun queryVipOrder(tid:String){
        val vo = HashMap<String, Any>()
        vo.put("tid", tid)
        ApiModel.queryVipOrder(lifecycleProvider,vo).safeSubscribe(object :HttpSubscribeImpl<BaseResponse<Any>>(this,true){
            override fun onBusinessSuccess(response: BaseResponse<Any>) {
                isPaySuc.value=true
            }

            override fun onError(e: Throwable) {
            }
        })
    }

}
