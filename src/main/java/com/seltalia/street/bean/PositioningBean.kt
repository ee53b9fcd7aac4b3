/*
 * Plain holder of a location fix: both coordinates default to 0.0 rather than null, and each
 * address part may be null.
 */
package com.seltalia.street.bean

/**
 * Last location fix, cached as JSON under "positioningMap".
 */
class PositioningBean {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var countryCode: String? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var town: String? = null
    var street: String? = null
    var addrStr: String? = null
}
