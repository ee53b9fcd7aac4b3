/*
 * Answers from ConnectivityManager's active network info; a null context, a missing service or no
 * active network all give false.
 */
package com.seltalia.street.utils

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {
    /**
     * True when there is an active, connected network.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }
}
