/*
 * Sets up the Umeng analytics SDK with the app key and channel name read from the application's
 * meta-data through CommonUtils.getAppMetaData. preInit passes only those two values, while initUm
 * does the full initialisation, enables SDK logging only in debug builds and switches page
 * tracking to manual onPageStart/onPageEnd calls. Any exception thrown inside initUm is printed
 * and swallowed, so the app keeps running.
 */
package com.seltalia.street.manager

import com.seltalia.street.AppApplication
import com.seltalia.street.BuildConfig
import com.seltalia.street.utils.CommonUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmengManager {
    /**
     * 预初始化
     */
    fun preInit() {
        UMConfigure.preInit(
            AppApplication.context,
            CommonUtils.getAppMetaData(AppApplication.context, "UMENG_KEY"), CommonUtils.getAppMetaData(
                AppApplication.context,
                "CHANNEL_NAME"
            )
        )
    }

    /**
     * 友盟统计初始化
     */
    fun initUm() {
        try {
            UMConfigure.init(
                AppApplication.context,
                CommonUtils.getAppMetaData(AppApplication.context, "UMENG_KEY"),
                CommonUtils.getAppMetaData(AppApplication.context, "CHANNEL_NAME"),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            //调试包下输出友盟日志
            UMConfigure.setLogEnabled(BuildConfig.DEBUG)
            //页面统计采用手动调用 onPageStart、onPageEnd 的方式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
