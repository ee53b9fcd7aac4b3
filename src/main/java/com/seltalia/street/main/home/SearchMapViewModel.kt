/*
 * Holds the state for a map search screen: a bound list of search result items, a saved
 * positioning record, and map data parsed from a bundled JSON asset. The positioning record is
 * read once, when the view model is built, from a key-value store. The map data is loaded only
 * when loadMapBean is called, and it then reaches observers through the mapBean LiveData.
 */
package com.seltalia.street.main.home

import android.app.Application
import android.content.res.AssetManager
import android.text.TextUtils

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.jaldanix.base.BR
import com.seltalia.street.R
import com.seltalia.street.bean.HistoryBean
import com.seltalia.street.bean.MapBean
import com.seltalia.street.bean.PositioningBean

import java.io.BufferedReader
import java.io.InputStreamReader

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.SPUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SearchMapViewModel(application: Application) : BaseViewModel(application) {

    //第二个子项
    val searchAfterItemBinding = ItemBinding.of<SearchAfterItem>(BR.viewModel, R.layout.item_search_after)
    /**
     * Observable list, so an adapter bound with searchAfterItemBinding refreshes when items are
     * added or removed.
     */
    val searchAfterOneItems = ObservableArrayList<SearchAfterItem>()

    val searchName = MutableLiveData<HistoryBean>()
    /**
     * Computed once at construction. It stays null when nothing has been stored, and it does not
     * see later writes to the store.
     */
    val positioningBean = getpositioningMap()
    val mapBean = MutableLiveData<MapBean>()
    var index = 0

    private fun getpositioningMap(): PositioningBean? {
        val spUtils = SPUtils.getInstance("positioningMap")
        val stringdata = spUtils.decodeString("positioningMap")
        if (stringdata == null || TextUtils.isEmpty(stringdata)) {
            return null
        } else {
            return Gson().fromJson(stringdata, PositioningBean::class.java)
        }
    }


    fun loadMapBean() {
        // Uses the assets of the current foreground activity, so an activity must be open when
        // this runs.
        val assetManager: AssetManager =
            AppManager.getAppManager().currentActivity.assets
        val sb = StringBuilder()
        var br: BufferedReader? = null
        try {
            br =
                BufferedReader(InputStreamReader(assetManager.open("map.json")))
            var line: String? = null

            // readLine drops line ends, so the lines are joined with no separator between them.
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }

            val bean = Gson().fromJson(sb.toString(), MapBean::class.java)
            // Assigning value needs the main thread. On any read or parse error this line is
            // skipped and mapBean keeps its old value.
            mapBean.value = bean

        } catch (e: Exception) {
            KLog.e("读取assets文件下的json出问题")
        } finally {
            br?.close()
        }
    }
}
