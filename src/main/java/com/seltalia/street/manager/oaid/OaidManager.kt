/*
 * Caches the device OAID: init starts the MiitHelper lookup, its callback stores the ID, and
 * getOaid returns an empty string until that callback runs.
 */
package com.seltalia.street.manager.oaid

import com.seltalia.street.AppApplication

object OaidManager {

    private var OAID = ""

    private val appIdsUpdater = MiitHelper.AppIdsUpdater { ids ->
        OAID = ids
    }

    fun init() {
        try {
            val miitHelper = MiitHelper(appIdsUpdater)
            miitHelper.initDeviceIds(AppApplication.context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getOaid(): String {
        return OAID
    }

}
