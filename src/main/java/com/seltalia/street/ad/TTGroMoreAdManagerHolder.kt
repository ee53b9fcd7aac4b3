/*
 * Object holding a flag so the mediation ad SDK is initialised at most once. It uses the app id
 * from CsjGroMoreManager and the app's label as its name.
 */
package com.seltalia.street.ad

import android.content.Context
import com.bytedance.msdk.api.TTAdConfig
import com.bytedance.msdk.api.TTMediationAdSdk

/**
 * Initialises the GroMore ad SDK once with the app's ad account.
 */
object TTGroMoreAdManagerHolder {

    private var sInit = false

    fun init(context: Context) {
        if (sInit) return
        TTMediationAdSdk.initialize(
            context,
            TTAdConfig.Builder()
                .appId(CsjGroMoreManager.TT_AD_APPID)
                .appName(context.applicationInfo.loadLabel(context.packageManager).toString())
                .build()
        )
        // The flag is set only after initialize returns, so a call that throws leaves it false and
        // a later call tries again.
        sInit = true
    }
}
