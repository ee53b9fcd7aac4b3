/*
 * Helpers that read device facts: a process name by pid, total RAM and storage as rounded-up
 * gigabyte strings, and the used-memory percentage. The RAM figures come from the first line of
 * /proc/meminfo, and the percentage also calls getAvailMemory for the ActivityManager's
 * available-memory figure.
 */
package com.seltalia.street.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

object SystemUtils {
    fun getProcessName(
        cxt: Context,
        pid: Int
    ): String? {
        // Scans the running processes for the pid and returns null when the list is unavailable or
        // no entry matches.
        val am = cxt
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps =
            am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }
    /**
     * 获得系统总内存
     */
    fun getTotalMemory(): String {
        var memInfoPath = "/proc/meminfo"// 系统内存信息文件
        var firstLine = ""
        var words: Array<String>
        var totalMemoryKb: Long = 0L
        try {
            val fileReader = FileReader(memInfoPath)
            val reader =
                BufferedReader(
                    fileReader,
                    8192
                )
            firstLine = reader.readLine() // 读取meminfo第一行，系统内存大小
            words = firstLine.split("\\s+".toRegex()).toTypedArray()
            // Takes the second whitespace-separated token, the number on a line like "MemTotal:
            // 5800000 kB". Any read or parse error leaves the total at 0, which gives "0GB".
            totalMemoryKb = words[1].toInt()
                .toLong() // 获得系统总内存，单位是kB
            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Rounds kB up to whole gigabytes: 5800000 / 1048576 ≈ 5.53, reported as 6GB.
        val gbValue: Int = Math.ceil((totalMemoryKb / (1024 * 1024).toFloat()).toDouble()).toInt()
        return "" + gbValue + "GB"
    }

    /**
     * 获取系统存储总容量
     */
    fun getTotalInternalMemorySize(): String {
        val path: File = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.absolutePath)
        val totalSize = stat.getTotalBytes()
        // Divides by 2^30 and rounds up: 64,000,000,000 bytes ≈ 59.6, reported as 60GB.
        val Gb = Math.ceil((totalSize / (1024 * 1024 * 1024).toFloat()).toDouble()).toInt()
        return Gb.toString() + "GB"
    }

    /**
     * 查看已用内存占比 (返回的是int类型的整形值)
     */
    fun getUsedPercentValue(context: Context?): Int {
        val dir = "/proc/meminfo"
        try {
            val fr = FileReader(dir)
            val br = BufferedReader(fr, 8192)
            val memoryLine = br.readLine()
            val subMemoryLine = memoryLine.substring(memoryLine.indexOf("MemTotal:"))
            br.close()
            // Strips every non-digit from the MemTotal line and multiplies by 1024 to turn kB into
            // bytes, the same unit getAvailMemory returns.
            val totalMemorySize = subMemoryLine.replace("\\D+".toRegex(), "").toLong() * 1024
            val availableSize = getAvailMemory(context)
            // Truncates toward zero: 4,096,000,000 total and 1,024,000,000 available bytes give
            // 75. An IOException makes the method return -1 instead.
            val percent =
                ((totalMemorySize - availableSize) / totalMemorySize.toFloat() * 100).toInt()
            return percent
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * 获取系统的可用内存大小
     */
    fun getAvailMemory(context: Context?): Long {
        val activityManager =
            context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // availMem is measured in bytes.
        return memoryInfo.availMem
    }
}
