/*
 * Loads the map.json asset through the current activity and parses it with Gson into a MapBean.
 */
package com.seltalia.street.main

import android.app.Application
import com.google.gson.Gson
import com.seltalia.street.bean.MapBean
import java.io.BufferedReader
import java.io.InputStreamReader
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog

class MainViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The map.json asset parsed, or null when it can't be read or parsed.
     */
    fun getMapBean(): MapBean? {
        // Needs an activity tracked as current by AppManager; this lookup sits outside the try, so
        // a failure here is not caught below.
        var am = AppManager.getAppManager().currentActivity.assets
        val res = StringBuilder()
        try {
            BufferedReader(InputStreamReader(am.open("map.json"))).use { bf ->
                var line: String? = null
                // readLine drops line endings, so lines are joined with no separator, which JSON
                // parsing tolerates.
                while (bf.readLine().also { line = it } != null) {
                    res.append(line)
                }
            }
            KLog.e("json", res.toString())
            return Gson().fromJson(res.toString(), MapBean::class.java)
        } catch (e: Exception) {
            KLog.e("读取assets文件下的json出问题: $e")
        }
        return null
    }
}
