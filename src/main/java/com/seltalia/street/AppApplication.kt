/*
 * Application entry point that runs third-party setup when the process starts. It first publishes
 * itself in a static slot, then initializes, in this order: Umeng pre-init, the Baidu map SDK with
 * BD09LL coordinates, a shared Baidu panorama manager, and the pretty logger. The companion object
 * holds both the instance and the map manager, so other classes can reach them without a Context.
 */
package com.seltalia.street

import android.content.Context
import android.os.StrictMode
import com.baidu.lbsapi.BMapManager
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.jaldanix.base.base.BaseApp
import com.seltalia.street.main.vr.PanoramicActivity
import com.seltalia.street.manager.UmengManager
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import me.goldze.mvvmhabit.utils.KLog

class AppApplication : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        // Assigned before thirdConfig so that code reached during setup can already read context;
        // before onCreate it is null.
        mContext = this
        thirdConfig()
        // 设置空的 VmPolicy
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * 第三方初始化
     */
    private fun thirdConfig() {
        UmengManager.preInit()

        SDKInitializer.initialize(this)
        /**
         * 设置百度地图SDK使用的坐标类型为BD09LL
         */
        SDKInitializer.setCoordType(CoordType.BD09LL)

        initEngineManager(this)
        bindLogger()
    }

    /**
     * 百度 初始化项
     * @param context
     */
    private fun initEngineManager(context: Context) {
        // The null check keeps a single manager for the process even if this runs again. A failed
        // init is only logged, and the manager stays stored in mBMapManager.
        if (mBMapManager == null) {
            mBMapManager = BMapManager(context)
        }
        if (mBMapManager != null) {
            if (!mBMapManager!!.init(PanoramicActivity.MyGeneralListener())) {
                KLog.e(
                    "BMapManager",
                    "BMapManager  初始化错误!"
                )
            }
        }
    }


    companion object {
        val context: AppApplication?
            get() = mContext
        var mContext: AppApplication? = null

        // 百度地图管理器
        var mBMapManager: BMapManager? = null
    }

    private fun bindLogger() {
        // A method count of zero hides the call stack, so each log line shows only the message
        // under the fixed tag.
        val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0) // 隐藏调用栈
            .methodOffset(7) // 方法计数的偏移量
            .tag("mints---network")
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }


}
