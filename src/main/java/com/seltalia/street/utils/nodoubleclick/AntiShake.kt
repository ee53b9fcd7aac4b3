package com.seltalia.street.utils.nodoubleclick

import android.os.SystemClock

/**
 * Drops repeated taps: check(target) is true when the same target was already checked less than
 * INTERVAL ms ago.
 */
object AntiShake {
    private const val INTERVAL = 1000L
    private val lastClicks = HashMap<Any?, Long>()

    @JvmStatic
    fun check(target: Any?): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[target]
        if (last != null && now - last < INTERVAL) {
            return true
        }
        lastClicks[target] = now
        return false
    }
}
