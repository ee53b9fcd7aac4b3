/*
 * Holds ad slot IDs, which start empty, plus a constant app ID, and hands initialization to
 * TTGroMoreAdManagerHolder.
 */
package com.seltalia.street.ad

import com.seltalia.street.AppApplication

object CsjGroMoreManager {
  var AD_UNIT_SPLASH_ID: String = ""
  var AD_CSJ_SPLASH_ID: String = ""

  const val TT_AD_APPID = "12345"

  /**
   * 初始化 穿山甲分包代码
   */
  fun init(application: AppApplication) {
      TTGroMoreAdManagerHolder.init(application)
  }


}
