/*
 * Turns each Retrofit Response into callbacks. A successful HTTP status whose body reports isOk
 * goes to onBusinessSuccess, and any other successful status goes to onBusinessFail. An error
 * status, or a ResponseThrowable from onError, goes to onFailed. Afterwards the view model's
 * status layout switches to empty, to content or, for HTTP, network and timeout codes, to
 * no-network; needToast gates every toast.
 */
package com.seltalia.street.netwrok.base

import com.jaldanix.base.ui.widget.ViewStatusLayout
import com.seltalia.street.bean.BaseResponse
import kotlin.text.Charsets
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.ExceptionHandle
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import retrofit2.Response

abstract class HttpSubscribeImpl<T : BaseResponse<*>> @JvmOverloads constructor(
    viewModel: BaseViewModel?,
    val needToast: Boolean = true
) : IHttpSubscribe<T>(viewModel) {

    /**
     * Checked after the business callback, so an empty body still reaches onBusinessSuccess or
     * onBusinessFail first.
     */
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
                    it.viewSwitch(ViewStatusLayout.STATUS_EMPTY)
                }
            } else if (t.body() != null) {
                viewModel?.let {
                    it.viewSwitch(ViewStatusLayout.STATUS_CONTENT)
                }
            }
        } else {
            val responseThrowable = ResponseThrowable(null,ExceptionHandle.ERROR.UNKNOWN,t.message())
            t.errorBody()?.let {
                val gson = Utils.getGson()
                var error: BaseResponse<*>? = null
                // The error body is parsed only for its message; JSON that fails to parse falls
                // back to a fixed message.
                error = runCatching { gson.fromJson(String(it.bytes(), Charsets.UTF_8),BaseResponse::class.java) }.getOrNull()
                responseThrowable.setResponseMessage(error?.message?:"未知错误")
            }
            onFailed(responseThrowable)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Other throwable types get only the base cleanup, with no failure callback.
        if (e is ResponseThrowable) {
            onFailed(e)
        }
    }

    /**
     * 业务层失败回调
     * @param response
     */
    open fun onBusinessFail(response: T?) {
        // A missing body switches to the empty state without a toast; a present one only toasts
        // its message.
        if (response == null) {
            if (viewModel != null) {
                viewModel.viewSwitch(ViewStatusLayout.STATUS_EMPTY)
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
        if (throwable?.code == ExceptionHandle.ERROR.HTTP_ERROR || throwable?.code == ExceptionHandle.ERROR.NETWORK_ERROR || throwable?.code == ExceptionHandle.ERROR.TIMEOUT_ERROR) {
            viewModel?.viewSwitch(ViewStatusLayout.STATUS_NO_NETWORK)
        }
    }
}
