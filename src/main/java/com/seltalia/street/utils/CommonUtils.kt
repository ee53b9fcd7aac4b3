package com.seltalia.street.utils

import android.content.Context
import android.content.pm.PackageManager

object CommonUtils {
    /**
     * Value of an application <meta-data> entry from the manifest, or "" when it is absent.
     */
    fun getAppMetaData(context: Context?, key: String): String {
        if (context == null) return ""
        return try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            appInfo.metaData?.get(key)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
