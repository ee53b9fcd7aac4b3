/*
 * Holds three optional groups of places, each an Attractions.
 */
package com.seltalia.street.bean

class MapBean {
    var innerPlaces: Attractions? = null
    var outerPlaces: Attractions? = null
    var homePlaces: Attractions? = null
}
