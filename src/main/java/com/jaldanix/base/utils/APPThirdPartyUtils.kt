/*
 * Checks whether a given package name appears in the installed-package list that the platform
 * reports to this app.
 */
package com.jaldanix.base.utils

import android.content.Context

object APPThirdPartyUtils {

    @JvmStatic
    fun isAvailable(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        // Flags 0 requests no extra package details; only the names are used.
        val packageInfos = packageManager.getInstalledPackages(0)

        val packageNames = ArrayList<String>()
        packageInfos?.forEach {
            packageNames.add(it.packageName)
        }

        return packageNames.contains(packageName)
    }
}
