package com.seltalia.street.netwrok.base

import com.seltalia.street.bean.BaseResponse
import kotlin.text.Charsets
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import retrofit2.Response

abstract class HttpSubscribeImpl<T : BaseResponse<*>> @JvmOverloads constructor(
    viewModel: BaseViewModel?,
    val needToast: Boolean = true
) : IHttpSubscribe<T>(viewModel) {

    open fun isEmpty(body: T?): Boolean {
        return false
    }

    abstract fun onBusinessSuccess(response: T)

    override fun onNext(t: Response<T>) {
        if (t.isSuccessful) {
            isBusinessSuccess = t.body()?.isOk()?:false
            if (t.body()?.isOk() == true) {
                onBusinessSuccess(t.body()!!)
            } else {
                onBusinessFail(t.body())
            }
            if (isEmpty(t.body())) {
                viewModel?.let {
                    it.viewSwitch(2)
                }
            } else if (t.body() != null) {
                viewModel?.let {
                    it.viewSwitch(1)
                }
            }
        } else {
            val responseThrowable = ResponseThrowable(null,1000,t.message())
            t.errorBody()?.let {
                val gson = Utils.getGson()
                var error: BaseResponse<*>? = null
                error = runCatching { gson.fromJson(String(it.bytes(), Charsets.UTF_8),BaseResponse::class.java) }.getOrNull()
                responseThrowable.setResponseMessage(error?.message?:"未知错误")
            }
            onFailed(responseThrowable)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (e is ResponseThrowable) {
            onFailed(e)
        }
    }

    /**
     * 业务层失败回调
     * @param response
     */
    open fun onBusinessFail(response: T?) {
        if (response == null) {
            if (viewModel != null) {
                viewModel.viewSwitch(2)
            }
        } else {
            if (needToast) {
                ToastUtils.showLong(response.message)
            }
        }
    }

    /**
     * 网络层失败回调
     */
    open fun onFailed(throwable: ResponseThrowable?) {
        if (needToast) {
            ToastUtils.showLong(throwable?.getResponseMessage())
        }
        if (throwable?.code == 1003 || throwable?.code == 1002 || throwable?.code == 1006) {
            viewModel?.viewSwitch(4)
        }
    }
}
