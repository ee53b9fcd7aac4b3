/*
 * Fetches VR place data through ApiModel.vrPlaces, bound to the lifecycle provider, and publishes
 * the result in vrmapBean for fragments to observe. On success it also copies each internal entry
 * into a local list of ScenicSpotBean. Failures are only logged.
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

class FeaturedExperienceViewModel(application: Application): BaseViewModel(application) {
    val vrmapBean = MutableLiveData<VrmapBean>()
    fun vrPlaces() {
        ApiModel.vrPlaces(lifecycleProvider).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<VrmapBean>>(this,true) {
            override fun onBusinessSuccess(response: BaseResponse<VrmapBean>) {
                // vrmapBean is set first, so observers receive the data even if the conversion
                // below throws.
                vrmapBean.value = response.result
                val scenicSpots = ArrayList<ScenicSpotBean>()
                // The !! requires internal to be non-null; a null list throws here, inside the
                // success callback.
                response.result.internal!!.forEach {
                    val name = it.name
                    val url = it.url
                    val stars = it.stars
                    val img = it.img
                    // Field names are remapped: img becomes images and stars becomes starRating.
                    scenicSpots.add(ScenicSpotBean(name = name, images = img, url = url, starRating = stars))
                }

            }
            override fun onError(e: Throwable) {
                KLog.e("vrPlaces", "请求失败 : $e")}
        })
    }


}
