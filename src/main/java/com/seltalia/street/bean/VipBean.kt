/*
 * Reply bean of getVipProductsByType. Each product defaults to zero numbers and empty strings.
 */
package com.seltalia.street.bean

import java.io.Serializable

class VipBean :Serializable{
    var list: MutableList<ListBean>? = null

    inner class ListBean :Serializable{
        var id = 0
        var title = ""
        var remarks = ""
        var days = 0
        var price = 0.0
        var oldPrice = 0.0
        var activityType = 0
        var pid = ""
    }
}
