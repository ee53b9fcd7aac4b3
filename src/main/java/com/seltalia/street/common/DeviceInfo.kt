package com.seltalia.street.common

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Proxy
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.seltalia.street.AppApplication
import com.seltalia.street.R
import com.seltalia.street.utils.SimUtils
import com.seltalia.street.utils.StorageQueryUtil
import com.seltalia.street.utils.SystemUtils
import com.seltalia.street.utils.json.JsonUtil

import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.io.IOException
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class DeviceInfo private constructor() {

    val elapsedRealtime: Long

    private var mContext: Context? = null

    /**
     * elapsedRealtime is taken once, when the singleton is first built, so it is the time since
     * boot at that moment and does not advance on later reads.
     */
    init {
        elapsedRealtime = SystemClock.elapsedRealtime()
        init()
    }


    fun getNewModel(): String {
        // Format is "<brand> <model> <memory>+<storage> <operators>", with the operator part built
        // by getOperator.
        return brand + " " + mobileModel + " " + totalMemory + "+" + totalStorage + " " + getOperator()
    }


    fun getOperator(): String {

        // Builds "<slot0> <slot1>", with "未插卡" for an empty slot. If slot 0 reports "unknown", the
        // single-SIM operator name is used and needSingleSim is set, so slot 1 does not repeat
        // that fallback. With both slots "unknown" the result is "<single-SIM name> unknown". On
        // an exception, whatever was appended so far is returned.
        val sb = StringBuilder("")
        try {
            var needSingleSim = false
            val simCard1 = SimUtils.getSimStateBySlotIdx(AppApplication.context, 0)
            val simCard2 = SimUtils.getSimStateBySlotIdx(AppApplication.context, 1)
            if (simCard1) {
                val operator1 = SimUtils.getSimOperatorNameBySlotIdx(AppApplication.context, 0)
                if (TextUtils.equals(operator1, "unknown")) {
                    needSingleSim = true
                    sb.append(SimUtils.getSimOperatorNameBySingle(AppApplication.context)+ " ")
                }else {
                    sb.append(operator1 + " ")
                }

            } else {
                sb.append("未插卡 ")
            }
            if (simCard2) {
                val operator2 = SimUtils.getSimOperatorNameBySlotIdx(AppApplication.context, 1)

                if (TextUtils.equals(operator2, "unknown") && !needSingleSim) {
                    sb.append(SimUtils.getSimOperatorNameBySingle(AppApplication.context) + " ")
                }else {
                    // Unlike slot 0, this appends no trailing space, so the string never ends in a
                    // separator.
                    sb.append(operator2.toString())
                }
            } else {
                sb.append("未插卡")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    fun isVPN(): Int {
        try {
            val niList = NetworkInterface.getNetworkInterfaces()
            if (niList != null) {
                for (intf in Collections.list(niList)) {
                    // Interfaces that are down or have no addresses are skipped, so a leftover
                    // tun0 or ppp0 with no address does not count.
                    if (!intf.isUp || intf.getInterfaceAddresses().size == 0) {
                        continue
                    }
                    // Returns 1 for the first interface named tun0 or ppp0; any Throwable while
                    // listing interfaces yields 0.
                    if (intf.getName() == "tun0" || intf.getName() == "ppp0") {
                        return 1
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return 0
    }

    fun getProxyUrl(): String? {
        var proxy: String? = null
        // On Wi-Fi this always returns null; otherwise it returns the system default proxy host,
        // which may also be null.
        if (!isWifi) {
            proxy = Proxy.getDefaultHost()
        }
        return proxy
    }

    private fun init() {
        // Every getter that dereferences mContext with !! relies on this having run; it holds the
        // application context from AppApplication.
        mContext = AppApplication.context
    }


    val totalMemory: String
        get() = SystemUtils.getTotalMemory()

    val totalStorage: String
        get() = StorageQueryUtil.getTotalStorageSize(AppApplication.context)

    val iMSI: String
        get() {
            // Nothing here is caught, so a failure in the telephony call reaches the caller,
            // unlike iMEI below.
            val tm: TelephonyManager = mContext?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.getSubscriberId()
        }

    val iMEI: String
        get() {
            var imei = ""
            try {
                val tm: TelephonyManager = mContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Any exception, including a missing permission, leaves the empty string.
                imei = tm.getDeviceId()
            } catch (e: Exception) {
            }
            return imei
        }

    val userAgent: String
        get() {
            var userAgent = ""
            try {
                // If reading the property fails, the empty string is returned.
                userAgent = System.getProperty("http.agent")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return userAgent
        }

    val mobileModel: String
        get() = Build.MODEL

    val sDKVersionNumber: Int
        get() = Build.VERSION.SDK_INT

    val oSVersion: String
        get() = Build.VERSION.RELEASE

    val isWifi: Boolean
        get() {
            val connectivityManager: ConnectivityManager =
                mContext?.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // Only an active network of TYPE_WIFI counts; no active network gives false.
            return activeNetInfo != null && activeNetInfo.type == ConnectivityManager.TYPE_WIFI
        }

    val versionName: String
        get() {
            var versionName = "1.0.0"
            try {
                val pManager: PackageManager = mContext!!.getPackageManager()
                val pInfo: PackageInfo = pManager.getPackageInfo(mContext!!.getPackageName(), 0)
                // Falls back to "1.0.0" only when the package lookup fails.
                versionName = pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

    private val CPU_FILTER = FileFilter { pathname ->
        val path = pathname.getName()
        // Accepts "cpu" followed only by digits, e.g. cpu0 or cpu7, and rejects cpufreq or
        // cpuidle. A bare "cpu" also passes because the loop runs zero times.
        if (path.startsWith("cpu")) {
            val length = path.length
            for (i in 3 until length) {
                if (path.get(i) < '0' || path.get(i) > '9') return@FileFilter false
            }
            return@FileFilter true
        }
        false
    }//Gets the number of CPU cores.

    val cupCount: Int
        get() {
            //Versions up to Gingerbread are treated as single-core.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                return 1
            }
            var coresCount = 0
            try {
                // listFiles returns null when the directory cannot be read; the resulting
                // NullPointerException is caught and the count stays 0.
                coresCount = File("/sys/devices/system/cpu/").listFiles(CPU_FILTER)!!.size
            } catch (e: SecurityException) {
            } catch (e: NullPointerException) {
            }
            return coresCount
        }

    val cupInfo: String
        get() {
            val cpuInfoPath = "/proc/cpuinfo"
            val cpuInfo = arrayOf("", "")
            var reader: BufferedReader? = null
            try {
                val fr = FileReader(cpuInfoPath)
                reader = BufferedReader(fr, 8192)
                // Takes the first line of /proc/cpuinfo, splits on whitespace and joins the words
                // from index 2 on, each followed by a space. "Processor : AArch64 rev 4" gives
                // "AArch64 rev 4 ".
                var line: String = reader.readLine()
                val words = line.split("\\s+".toRegex()).toTypedArray()
                for (i in 2 until words.size) {
                    cpuInfo[0] = cpuInfo[0] + words[i] + " "
                }
                line = reader.readLine()
                val secondLineWords = line.split("\\s+".toRegex()).toTypedArray()
                cpuInfo[1] += secondLineWords[2]
            } catch (e: Exception) {
                // A read error or a missing or short line maps to "unknow".
                cpuInfo[0] = "unknow"
            } finally {
                reader?.close()
            }
            return cpuInfo[0]
        }

    val versionCode: String
        get() {
            var versionCode = "0"
            try {
                val pManager: PackageManager = mContext!!.getPackageManager()
                val pInfo: PackageInfo = pManager.getPackageInfo(mContext!!.getPackageName(), 0)
                // Falls back to "0" only when the package lookup fails.
                versionCode = pInfo.versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionCode
        }

    val appName: String
        get() {
            var appName = ""
            try {
                appName = mContext!!.getResources().getString(R.string.app_name)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return appName
        }

    private val mac: String?
        get() {
            if (mContext == null) return null
            val wifi: WifiManager = mContext!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info: WifiInfo = wifi.getConnectionInfo()
            return info.getMacAddress()
        }

    val ssid: String?
        get() {
            if (mContext == null) return null
            val wifi: WifiManager = mContext!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info: WifiInfo = wifi.getConnectionInfo()
            return info.getSSID()
        }

    val brand: String
        get() = Build.BRAND

    val bssid: String?
        get() {
            if (mContext == null) return null
            val wifi: WifiManager = mContext!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info: WifiInfo = wifi.getConnectionInfo()
            return info.getBSSID()
        }

    val signInfo: Boolean
        get() {
            var sign_bool = false
            try {
                val pManager: PackageManager = mContext!!.getPackageManager()
                val pInfo: PackageInfo =
                    pManager.getPackageInfo(mContext!!.getPackageName(), PackageManager.GET_SIGNATURES)
                val signs = pInfo.signatures
                if (signs != null && signs.size != 0) {
                    for (signature in signs) {
                        // Each signature's char string is reduced to String.hashCode in hex and
                        // compared, ignoring case, with R.string.app_sign. Any single match gives
                        // true, and any exception gives false.
                        val sing = signature.toCharsString()
                        val str = Integer.toHexString(sing.hashCode())
                        if (mContext!!.getString(R.string.app_sign).equals(str, ignoreCase = true)) {
                            sign_bool = true
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return sign_bool
        }

    val bandInfo: String
        get() {
            var baseband = "unknow"
            try {
                // SystemProperties is reached by reflection; its get is static, so no instance is
                // made. "no message" means the baseband property is unset, while "unknow" means the
                // reflective call itself failed.
                val clazz = Class.forName("android.os.SystemProperties")
                val get =
                    clazz.getMethod("get", String::class.java, String::class.java)
                baseband = get.invoke(null, "gsm.version.baseband", "no message") as String
            } catch (e: Exception) {
            }
            return baseband
        }

    fun getApsInfo(context: Context): String {
        var wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var strSsidList: ArrayList<String?> = ArrayList()
        var sbAps = java.lang.StringBuffer()
        try {
            // Uses the last cached scan results and joins the SSIDs with commas, e.g. "a,b,c".
            // Hidden networks add empty entries, and on an exception the partial string is
            // returned.
            var scanResults: MutableList<ScanResult> = wifiManager.getScanResults();
            for (i in 0 until scanResults.size) {
                strSsidList.add(scanResults.get(i).SSID.toString())
                if (i == scanResults.size - 1) {         //最后一个不需要逗号
                    sbAps.append(strSsidList.get(i))
                } else {
                    sbAps.append("${strSsidList.get(i)},")
                }
            }
        } catch (e: Exception) {

        }
        return sbAps.toString()
    }

    fun getCellInfo(context: Context): Array<String> {
        val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val result = arrayOf("", "")
        // The network operator string is MCC followed by MNC, so "46000" splits into ["460",
        // "00"]. An empty operator leaves two empty strings.
        val operator = mTelephonyManager.getNetworkOperator()
        if (!TextUtils.isEmpty(operator)) {
            result[0] = operator.substring(0, 3)
            result[1] = operator.substring(3)
        }
        return result
    }

    /**
     * 获取最近安装10条APP
     *
     * @return
     */
    fun getAPPInstalled(context: Context): String {
        var installedList = ArrayList<String?>()
        var map = HashMap<Long, String>()
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = context.getPackageManager()
        val time: ArrayList<Long> = ArrayList()
        var packageinfo = packageManager.getInstalledPackages(0)
        val count = packageinfo.size
        for (i in 0 until count) {
            val pinfo = packageinfo[i]
            val mApplicationInfo = pinfo.applicationInfo
            // Only non-system apps are considered here and in every package scan below.
            if ((mApplicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) <= 0) {
                time.add(pinfo.firstInstallTime)
                val timeDate: Long = pinfo.firstInstallTime
                val name = pinfo.applicationInfo.loadLabel(context.packageManager)
                // The map is keyed by install time, so two apps installed in the same millisecond
                // keep only the later name. That name is then listed twice, because the time list
                // keeps both entries.
                map.put(timeDate, name as String)
            }
        }
        // Sorted newest first, so the result lists at most the 10 most recently installed apps,
        // e.g. 15 apps give 10 names and 3 apps give 3.
        Collections.sort(time, Collections.reverseOrder<Long>())
        val min = if (time.size < 10) time.size else 10
        for (element in 0 until min) {
            val name = map.get(time[element])
            installedList.add(name)
        }
        //组装成，结构(\,\)的字符串样式
        val sbInstalled = java.lang.StringBuffer()
        for (i in 0 until installedList.size) {
            if (i == installedList.size - 1) {         //最后一个不需要逗号
                sbInstalled.append(installedList.get(i))
            } else {
                sbInstalled.append("${installedList.get(i)},")
            }
        }
        return sbInstalled.toString()
    }

    /**
     * 获取已安装的应用数据
     *
     * @return
     */
    fun getAppInfoMap(): String {
        try {
            val appList = ArrayList<HashMap<String, String>>()
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = mContext!!.getPackageManager()
            var packageinfo = packageManager.getInstalledPackages(0)
            val count = packageinfo.size
            for (i in 0 until count) {
                val pinfo = packageinfo[i]
                val mApplicationInfo = pinfo.applicationInfo
                if ((mApplicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    val appMap = HashMap<String, String>()
                    val tempInfo = mApplicationInfo.loadLabel(mContext!!.packageManager)
                    appMap["appName"] = tempInfo as String
                    val pkgInfo = pinfo.packageName
                    appMap["appPkg"] = pkgInfo
                    // skip only this app itself
                    if (!TextUtils.equals("3D高清街景", mApplicationInfo.loadLabel(mContext!!.packageManager) as String)
                        || !TextUtils.equals(pinfo.packageName, "com.seltalia.street")
                    ) {
                        appList.add(appMap)
                    }
                }
            }
            // A JSON array of {"appName", "appPkg"} objects; any exception returns "".
            return JsonUtil.toJson(appList)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


    fun getAppNameInfoList(): List<String>? {
        try {
            val appList = ArrayList<String>()
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = mContext!!.getPackageManager()
            var packageinfo = packageManager.getInstalledPackages(0)
            val count = packageinfo.size
            for (i in 0 until count) {
                val pinfo = packageinfo[i]
                val mApplicationInfo = pinfo.applicationInfo
                if ((mApplicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    // Same exclusion rule as getAppInfoMap; any exception returns null rather than
                    // a partial list.
                    if (!TextUtils.equals("3D高清街景", mApplicationInfo.loadLabel(mContext!!.packageManager) as String)
                        || !TextUtils.equals(pinfo.packageName, "com.seltalia.street")
                    ) {
                        val tempInfo = mApplicationInfo.loadLabel(mContext!!.packageManager)
                        appList.add(tempInfo as String)
                    }
                }
            }
            return appList
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getAppPkgInfoList(): List<String>? {
        try {
            val appList = ArrayList<String>()
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = mContext!!.getPackageManager()
            var packageinfo = packageManager.getInstalledPackages(0)
            val count = packageinfo.size
            for (i in 0 until count) {
                val pinfo = packageinfo[i]
                val mApplicationInfo = pinfo.applicationInfo
                if ((mApplicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    // Same exclusion rule as getAppInfoMap; any exception returns null.
                    if (!TextUtils.equals("3D高清街景", mApplicationInfo.loadLabel(mContext!!.packageManager) as String)
                        || !TextUtils.equals(pinfo.packageName, "com.seltalia.street")
                    ) {
                        appList.add(pinfo.packageName)
                    }
                }
            }
            return appList
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 根据app名称来获取包名
     * @param name
     * @return
     */
    fun getAppPkg(name: String): String {

        var pkg: String = ""

        try {
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = mContext!!.getPackageManager()
            var packageinfo = packageManager.getInstalledPackages(0)
            val count = packageinfo.size
            for (i in 0 until count) {
                val pinfo = packageinfo[i]
                val mApplicationInfo = pinfo.applicationInfo
                if ((mApplicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    // The first non-system app whose label equals name exactly wins. No match
                    // returns "".
                    if (TextUtils.equals(name, mApplicationInfo.loadLabel(mContext!!.packageManager) as String)) {

                        pkg = pinfo.packageName
                        break
                    }
                }
            }
            return pkg
        } catch (e: Exception) {
            e.printStackTrace()
            return pkg
        }
    }


    fun isLoadingPkg(pkg: String): Boolean {
        var isLoading: Boolean = false
        try {
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = mContext!!.getPackageManager()
            var packageinfo = packageManager.getInstalledPackages(0)
            val count = packageinfo.size
            for (i in 0 until count) {
                val pinfo = packageinfo[i]
                val mApplicationInfo = pinfo.applicationInfo
                if ((mApplicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    // A system package reports false even when installed, because only non-system
                    // packages are compared.
                    if (TextUtils.equals(pkg, pinfo.packageName)) {
                        isLoading = true
                        break
                    }
                }
            }
            return isLoading
        } catch (e: Exception) {
            e.printStackTrace()
            return isLoading
        }
    }

    /**
     * 获取androidId 若失败则是unknow
     *
     * @return
     */
    val androidId: String
        get() {
            var androidId = Settings.Secure.getString(
                mContext!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            //        保护平台的空值校验
            if (TextUtils.isEmpty(androidId)) {
                androidId = "unknow"
            }
            return androidId
        }

    fun getAndroidId(context: Context?): String {
        var androidId =
            Settings.Secure.getString(mContext?.getContentResolver(), Settings.Secure.ANDROID_ID)
        //        保护平台的空值校验
        if (TextUtils.isEmpty(androidId)) {
            androidId = "unknow"
        }
        return androidId
    }

    val cpuCount: Int
        get() {
            //Versions up to Gingerbread are treated as single-core.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                return 1
            }
            var coresCount = 0
            try {
                coresCount = File("/sys/devices/system/cpu/").listFiles(CPU_FILTER)!!.size
            } catch (e: SecurityException) {
            } catch (e: NullPointerException) {
            }
            return coresCount
        }

    val cpuInfo: String
        get() {
            val cpuInfoPath = "/proc/cpuinfo"
            val cpuInfo = arrayOf("", "")
            var reader: BufferedReader? = null
            try {
                val fr = FileReader(cpuInfoPath)
                reader =
                    BufferedReader(fr, 8192)
                var line: String = reader.readLine()
                val words = line.split("\\s+".toRegex()).toTypedArray()
                for (i in 2 until words.size) {
                    cpuInfo[0] = cpuInfo[0] + words[i] + " "
                }
                line = reader.readLine()
                val secondLineWords = line.split("\\s+".toRegex()).toTypedArray()
                cpuInfo[1] += secondLineWords[2]
            } catch (e: Exception) {
                cpuInfo[0] = "unknow"
            } finally {
                reader?.close()
            }
            return cpuInfo[0]
        }

    /**
     * 获取mac地址
     * @return
     */
    fun getMacAddress(): String {
        // "02:00:00:00:00:00" is returned whenever no address can be read. The source depends on
        // API level: WifiInfo below 23, sysfs at 23, and NetworkInterface from 24.
        var mac = "02:00:00:00:00:00"
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mac = getMacDefault()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mac = getMacFromFile()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mac = getMacFromHardware()
                    }
                }
            }
        } catch (ex: Exception) {
        }

        return mac
    }

    private fun getMacDefault(): String {
        var mac = "02:00:00:00:00:00"
        try {
            if (mContext == null) {
                return mac
            }
            val wifi: WifiManager? =
                mContext!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (wifi == null) {
                return mac
            }
            var info: WifiInfo? = null
            try {
                info = wifi.getConnectionInfo()
            } catch (ignored: Exception) {
            }

            if (info == null) {
                return mac
            }
            mac = info.getMacAddress()
            if (!TextUtils.isEmpty(mac)) {
                // Uppercased so this path matches the hex case of getMacFromHardware.
                mac = mac.toUpperCase(Locale.ENGLISH)
            }
        } catch (e: Exception) {
        }
        return mac
    }

    private fun getMacFromFile(): String {
        var WifiAddress = "02:00:00:00:00:00"
        try {
            // Reads a single line from sysfs; an IOException keeps the default address.
            WifiAddress =
                BufferedReader(FileReader(File("/sys/class/net/wlan0/address"))).use { it.readLine() }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return WifiAddress
    }

    private fun getMacFromHardware(): String {
        try {
            val all: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.getName().equals(
                        "wlan0",
                        ignoreCase = true
                    )
                ) continue
                // A wlan0 with no hardware address returns "", not the default address.
                val macBytes = nif.hardwareAddress ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // %02X on a Byte prints its unsigned value, so the bytes 0x0A and 0xAB give
                    // "0A:AB:". The trailing colon is then removed.
                    res1.append(String.format("%02X:", b))
                }
                if (res1.length > 0) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Reached when no interface is named wlan0 or listing fails.
        return "02:00:00:00:00:00"
    }


    /**
     * 是否在充电
     */
    fun isCharging(): Int {
        var isCharging = false
        try {
            val batteryStatus: Intent? =
                mContext!!.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            // a missing battery broadcast counts as charging
            val ext = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            // EXTRA_PLUGGED is 0 only when running on battery. Any other value, including the -1
            // default for a missing extra, counts as charging.
            isCharging = ext != 0
            if (isCharging) {
                return 1
            } else {
                return 0
            }

        } catch (error: Exception) {
            error.printStackTrace()
        }
        return 0
    }

    /**
     * 是否开启了USB调试
     */
    fun getGetUsbStatus(): Int {
        var isEnable = false
        try {
            // A value above 0 means enabled; an unset value reads as 0, and an exception also
            // gives 0.
            isEnable = Settings.Secure.getInt(
                mContext!!.contentResolver,
                Settings.Global.ADB_ENABLED,
                0
            ) > 0
            if (isEnable) {
                return 1
            } else {
                return 0
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return 0
    }

    /**
     * 手机WiFi是否已连接
     */
    fun getGetWifiConnected(): Int {
        try {
            val connectivityManager: ConnectivityManager =
                mContext!!.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // Same rule as isWifi, returned as 1 or 0, with any exception giving 0.
            return if (activeNetInfo != null && activeNetInfo.type == ConnectivityManager.TYPE_WIFI) 1 else 0
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return 0
    }

    /**
     * 是否ROOT了
     */
    fun isRoot(): Int {
        val binPaths = arrayOf(
            "/system/bin/",
            "/system/xbin/",
            "/system/sbin/",
            "/sbin/",
            "/vendor/bin/",
            "/su/bin/"
        )
        try {
            for (path in binPaths) {
                val exist = File(path + "su").exists()
                // Returns 1 at the first listed directory holding an executable su; a file that
                // exists but cannot be executed does not count.
                if (exist && File(path + "su").canExecute()) {
                    return 1
                }
            }
        } catch (x: Exception) {
            x.printStackTrace()
        }
        return 0
    }

    fun getRunningApp(): String {
        try {
            val appList = ArrayList<HashMap<String, String>>()
            val packageManager = mContext?.getPackageManager()
            if (packageManager != null) {
                val localList = packageManager.getInstalledPackages(0)
                val count = localList.size
                for (i in 0 until count) {
                    val pinfo = localList.get(i)
                    if ((pinfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) <= 0) {
                        // Keeps non-system apps that are neither updated system apps nor in the
                        // stopped state. FLAG_STOPPED covers apps never launched or force-stopped.
                        if ((pinfo.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (pinfo.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0) {
                            val appMap = HashMap<String, String>()
                            appMap["appName"] = pinfo.applicationInfo.loadLabel(mContext!!.packageManager) as String
                            appMap["appPkg"] = pinfo.packageName
                            appList.add(appMap)
                        }
                    }
                }
                return JsonUtil.toJson(appList)
            } else {
                // No context gives "", and so does any exception; otherwise it is a JSON array of
                // {"appName", "appPkg"}.
                return ""
            }
        } catch (e: Exception) {
            return ""
        }
    }

    companion object {
        private var _inst: DeviceInfo? = null
        val instance: DeviceInfo
            get() {
                // The first read builds the one shared instance and caches it in _inst; every
                // later read returns that same object, so its elapsedRealtime and mContext are
                // fixed from then on.
                return if (_inst != null) _inst!! else {
                    _inst = DeviceInfo()
                    _inst!!
                }
            }
    }
}
