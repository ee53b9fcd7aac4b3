/*
 * Requests the VR place list through ApiModel.vrPlaces, tied to this view model's lifecycle, and
 * publishes the response result in vrmapBean for observers. On success the internal list is also
 * mapped into ScenicSpotBean objects. Failures are only logged.
 */
package com.seltalia.street.main.vr

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seltalia.street.bean.BaseResponse
import com.seltalia.street.bean.VrmapBean
import com.seltalia.street.db.ScenicSpotBean
import com.seltalia.street.model.ApiModel
import com.seltalia.street.netwrok.base.HttpSubscribeImpl

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog

class FreeZoneViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the last successful result; an error leaves it unchanged.
     */
    val vrmapBean = MutableLiveData<VrmapBean>()

    fun vrPlaces() {
        ApiModel.vrPlaces(lifecycleProvider)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<VrmapBean>>(this, true) {

                override fun onBusinessSuccess(response: BaseResponse<VrmapBean>) {
                    vrmapBean.value = response.result
                    val scenicSpots = ArrayList<ScenicSpotBean>()

                    // internal must be non-null here; a null list makes the !! operator throw.
                    response.result.internal!!.forEach {
                        scenicSpots.add(ScenicSpotBean(name = it.name, images = it.img, url = it.url, starRating = it.stars))
                    }
                }

                override fun onError(e: Throwable) {
                    KLog.e("vrPlaces", "请求失败 : $e")
                }

            })
    }

}
