/*
 * Base RxJava observer that shows the view model's loading dialog and drops a duplicate request
 * while another with the same getTag value is pending. Pending tags are tracked in the file-level
 * requestMap, which every instance shares. onSubscribe marks a tag as loading, and onComplete or
 * onError clear it.
 */
package com.seltalia.street.netwrok.base

import com.seltalia.street.bean.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseViewModel
import retrofit2.Response

abstract class IHttpSubscribe<T : BaseResponse<*>>(val viewModel: BaseViewModel?) :
    Observer<Response<T>> {

    protected var isBusinessSuccess: Boolean = false
    protected var disposable: Disposable? = null

    open fun getTag(): String? = null

    /**
     * An untagged subscriber reads a key that setHttpLoading never writes, so it never counts as
     * loading.
     */
    private val httpLoading: Boolean
            get() = requestMap[getTag() ?: ""] ?: false
    private fun setHttpLoading(isLoading: Boolean) {
        val tag = getTag()
        if (tag != null){
            if (isLoading) {
                requestMap[tag] = true
            } else {
                requestMap.remove(tag)
            }
        }
    }

    override fun onComplete() {
        viewModel?.dismissDialog()
        setHttpLoading(false)
    }

    override fun onSubscribe(d: Disposable) {
        val isLoading = httpLoading
        disposable = d
        if (!isLoading) {
            viewModel?.showDialog()
            setHttpLoading(true)
        } else {
            // A second subscription with the same tag is cancelled while the first is still
            // pending.
            d.dispose()
            viewModel?.dismissDialog()
        }

    }

    override fun onError(e: Throwable) {
        viewModel?.dismissDialog()
        setHttpLoading(false)
    }

}

// Top-level rather than in a companion: a companion here would be what `this` means in the
// view models' `object : HttpSubscribeImpl<...>(this, ...)` calls.
private val requestMap = HashMap<String, Boolean>()
