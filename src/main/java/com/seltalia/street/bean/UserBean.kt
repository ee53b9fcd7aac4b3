/*
 * Reply bean of the login and binding calls. Outside code can read token and consumer but cannot
 * assign them.
 */
package com.seltalia.street.bean

import java.io.Serializable

class UserBean :Serializable{
    val token: String? = ""
    var consumer: ConsumerBean? = null
        private set

    /**
     * As an inner class, each ConsumerBean keeps a reference to its UserBean, so serializing one
     * also serializes the other.
     */
    inner class  ConsumerBean :Serializable{
        val openid: String? = ""
        var pk_id: Long = 0
            private set
        val head: String? = ""
        val nickname: String? = ""
        val mobile: String? = ""
        val idcode: String? = ""
        var expireTime: Long = 0
            private set
        var isForever = false
            private set
    }
}
