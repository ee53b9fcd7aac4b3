package com.seltalia.street.utils

import android.content.Context
import android.os.Environment
import android.os.StatFs

object StorageQueryUtil {
    /**
     * Size of the internal storage, rounded up to the usual marketed size: "16GB", "64GB", "128GB".
     */
    fun getTotalStorageSize(context: Context?): String {
        var totalBytes = 0L
        try {
            totalBytes = StatFs(Environment.getDataDirectory().path).totalBytes
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (totalBytes <= 0) return "0GB"
        val gb = 1024L * 1024L * 1024L
        var size = 1L
        while (size * gb < totalBytes) {
            size *= 2
        }
        return "${size}GB"
    }
}
