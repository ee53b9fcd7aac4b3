/*
 * Room entity for scenic_spot. It stores images as one string, and an id left at 0 is generated on
 * insert.
 */
package com.seltalia.street.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scenic_spot")
class ScenicSpotBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var name: String? = null,
    var images: String? = null,
    var url:String? = null,
    var starRating: String? = null,
) {
}
