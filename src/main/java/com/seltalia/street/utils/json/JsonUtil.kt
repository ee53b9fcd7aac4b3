/*
 * Serialises objects to JSON through one shared Gson instance.
 */
package com.seltalia.street.utils.json

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }
}
