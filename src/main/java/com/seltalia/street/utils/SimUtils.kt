package com.seltalia.street.utils

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils

/**
 * SIM slot state and operator names from TelephonyManager; "unknown" where a name cannot be read.
 */
object SimUtils {

    private const val UNKNOWN = "unknown"

    /**
     * True when the SIM in the given slot (0 or 1) is ready.
     */
    fun getSimStateBySlotIdx(context: Context?, slotIdx: Int): Boolean {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return try {
            val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tm.getSimState(slotIdx)
            } else {
                TelephonyManager::class.java.getMethod("getSimState", Int::class.javaPrimitiveType)
                    .invoke(tm, slotIdx) as Int
            }
            state == TelephonyManager.SIM_STATE_READY
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Carrier name of the subscription in the given slot.
     */
    fun getSimOperatorNameBySlotIdx(context: Context?, slotIdx: Int): String? {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return UNKNOWN
        return try {
            val sm = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
            val name = sm?.getActiveSubscriptionInfoForSimSlotIndex(slotIdx)?.carrierName?.toString()
            if (TextUtils.isEmpty(name)) UNKNOWN else name
        } catch (e: Exception) {
            // READ_PHONE_STATE not granted
            UNKNOWN
        }
    }

    /**
     * Operator name of the default SIM.
     */
    fun getSimOperatorNameBySingle(context: Context?): String? {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return UNKNOWN
        return try {
            val name = tm.simOperatorName
            if (TextUtils.isEmpty(name)) UNKNOWN else name
        } catch (e: Exception) {
            UNKNOWN
        }
    }
}
