/*
 * Pairs each supported app's display name with its Android package name, for checks such as
 * APPThirdPartyUtils.isAvailable.
 */
package com.jaldanix.base.utils

enum class APPThird(
    var cnName: String,
    var packageName: String
) {
    WX("微信","com.tencent.mm")
}
