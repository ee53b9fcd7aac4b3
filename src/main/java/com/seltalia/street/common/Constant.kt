/*
 * Holds compile-time string constants: package name, app display name and a first-launch
 * permission key.
 */
package com.seltalia.street.common

object Constant {


    //包名
    const val MINTS_PKG_NAME = "com.seltalia.street"
    //应用名称
    const val MINTS_APP_NAME = "3D高清街景"

    //首次打开弹窗请求
    const val FIRST_OPEN_PERMISSIONS = "first_open_permissions"
}
