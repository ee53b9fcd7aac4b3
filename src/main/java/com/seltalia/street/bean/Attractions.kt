/*
 * Pairs a remark with a list of places; both stay null until they are set.
 */
package com.seltalia.street.bean

class Attractions {
    var remark: String? = null
    var places: List<Places>? = null
}
