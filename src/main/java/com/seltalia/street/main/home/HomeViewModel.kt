/*
 * Backs the home screen with three separate jobs. getMapBean reads map.json from the current
 * activity's assets and parses it with Gson into a MapBean. It turns each home place into a
 * HomeButtonItemVM in addressList, which addressItemBinding draws with item_home_button rows.
 * comSaveTerminalInfo collects device identifiers into a map and posts it through ApiModel.
 * onActivityResult takes the coordinates that SearchMapActivity returns and publishes them through
 * pt.
 */
package com.seltalia.street.main.home

import android.app.Application
import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jaldanix.base.BR
import com.seltalia.street.R
import com.seltalia.street.bean.MapBean
import com.seltalia.street.common.DeviceInfo
import com.seltalia.street.manager.oaid.OaidManager
import com.seltalia.street.model.ApiModel
import com.seltalia.street.netwrok.base.HttpSubscribeImpl
import com.seltalia.street.utils.DeviceUuidFactory
import com.seltalia.street.bean.BaseResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog
import me.tatarka.bindingcollectionadapter2.ItemBinding

class HomeViewModel(application: Application) : BaseViewModel(application) {
    var addressList: ObservableArrayList<HomeButtonItemVM> = ObservableArrayList()
    var addressItemBinding = ItemBinding.of<HomeButtonItemVM>(BR.viewModel, R.layout.item_home_button)
    /**
     * Set only in onActivityResult, always with exactly the keys "latitude" and "longitude".
     */
    var pt = MutableLiveData<Map<String, Double>>()


    /**
     * Needs AppManager to have a current activity, since its assets are used. Entries are appended
     * and addressList is never cleared, so a second call adds every place again.
     */
    fun getMapBean() {
        val appManager = AppManager.getAppManager()
        val activity = appManager.currentActivity
        val assetManager = activity.assets
        val stringBuilder = StringBuilder()
        var bean: MapBean? = null
        try {
            BufferedReader(InputStreamReader(assetManager.open("map.json"))).use { bf ->  //map.json是存放在assets目录下的文件
                var line: String? = null
                // The also stores the line before the null check, so the body appends the line
                // just read; lines are joined with no separator between them.
                while (bf.readLine()?.also { line = it } != null) {
                    stringBuilder.append(line) //换行符被过滤
                }
            }
            // If opening, reading or parsing throws, bean stays null, the loop below is skipped
            // and addressList is left as it was.
            bean = Gson().fromJson(stringBuilder.toString(), MapBean::class.java)
        } catch (e: Exception) {
            KLog.e("读取assets文件下的json出问题")
        }
        val list = bean?.homePlaces?.places
        list?.forEach {
            with(it) {
                // a place without at least three images ends the whole listing
                if (images == null) return
                // forEach is inline, so this return leaves getMapBean itself, but places added
                // before it stay in the list.
                if (images?.size!! < 3) return
                // Only the first three images are used; for images [a, b, c, d], d is dropped. The
                // coordinates are passed as strings.
                addressList.add(HomeButtonItemVM(this@HomeViewModel, name, images!![0], images!![1], images!![2], latitude.toString(), longitude.toString()))
            }
        }
    }


    /**
     * 提交设备信息
     */
    fun comSaveTerminalInfo() {
        var body = HashMap<String, Any>()
        var deviceInfo = DeviceInfo.instance
        var mac = deviceInfo.getMacAddress()
        // The same MAC is sent twice, for example "AA:BB:CC" as "AABBCC" under "mac" and unchanged
        // under "mac1".
        body["mac"] = mac.replace(":", "")
        body["mac1"] = mac
        body["androidid"] = deviceInfo.getAndroidId(null)
        body["imei"] = deviceInfo.iMEI
        body["oaid"] = OaidManager.getOaid()
        body["os"] = "android"
        body["model"] = deviceInfo.getNewModel()
        body["uuid"] = DeviceUuidFactory().deviceUuid
        body["osversion"] = deviceInfo.oSVersion
        body["appversion"] = deviceInfo.versionName
        // Both callbacks are empty, so neither the response nor any error has any effect here.
        ApiModel.comSaveTerminalInfo(lifecycleProvider, body)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Any>>(this, true) {
                override fun onBusinessSuccess(response: BaseResponse<Any>) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 200 is the request code used by startSearchMapActivity. The result code is
        // SearchMapActivity.REQUEST_CODE (201), which SearchAfterItem passes to finishData.
        if (requestCode == 200 && resultCode == SearchMapActivity.REQUEST_CODE) {
            KLog.a("homeFragment onActivityResult")
            data?.let {
                val map = HashMap<String, Double>(2)
                // A missing extra reads as 0.0 for that coordinate.
                map.put("latitude", it.getDoubleExtra("latitude", 0.0))
                map.put("longitude", it.getDoubleExtra("longitude", 0.0))
                // Uses value rather than postValue, which relies on onActivityResult running on
                // the main thread.
                pt.value = map
            }
        }
    }

}
