package com.seltalia.street.bean

/**
 * One place of map.json. Coordinates are BD09LL; images are picture URLs.
 */
class Places {
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var images: List<String>? = null
}
