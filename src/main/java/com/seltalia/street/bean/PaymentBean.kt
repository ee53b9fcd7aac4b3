/*
 * Reply bean of getPayChannels, holding a nullable list of strings.
 */
package com.seltalia.street.bean

import java.io.Serializable

class PaymentBean :Serializable{
    var list: List<String>? = null
}
