package com.seltalia.street.utils

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.seltalia.street.AppApplication
import java.util.UUID

/**
 * A UUID that stays the same for this install: made once from ANDROID_ID (or at random when that
 * cannot be read) and kept in SharedPreferences.
 */
class DeviceUuidFactory {

    val deviceUuid: UUID

    init {
        val context = AppApplication.context
        val prefs = context?.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        val stored = prefs?.getString(PREFS_DEVICE_ID, null)
        if (stored != null) {
            deviceUuid = UUID.fromString(stored)
        } else {
            val androidId = context?.let {
                Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            }
            deviceUuid = if (!TextUtils.isEmpty(androidId)) {
                UUID.nameUUIDFromBytes(androidId!!.toByteArray(Charsets.UTF_8))
            } else {
                UUID.randomUUID()
            }
            prefs?.edit()?.putString(PREFS_DEVICE_ID, deviceUuid.toString())?.apply()
        }
    }

    companion object {
        private const val PREFS_FILE = "device_id"
        private const val PREFS_DEVICE_ID = "device_id"
    }
}
