/*
 * Only downloadUrl and isForce are non-null, so callers must always supply both.
 */
package com.seltalia.street.bean

class UpgradeInfo(
    var title: String?,
    var name: String?,
    var content: String?,
    var versionName: String?,
    var v_code: String?,
    var downloadUrl: String,
    var apkMd5: String?,
    var isForce: Boolean
)
