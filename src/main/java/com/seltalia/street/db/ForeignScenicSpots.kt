/*
 * Holds one foreign scenic spot's fields. It carries Room key and ignore annotations but has no
 * @Entity, and AppDatabase does not list it.
 */
package com.seltalia.street.db

import androidx.room.Ignore
import androidx.room.PrimaryKey

class ForeignScenicSpots (
    @PrimaryKey(autoGenerate = true)
    var id :Int =0,
    var isFree: Int,
    var longitude:Double? = null,
    var latitude:Double? = null,
    var did: Int? = null,
    var name:String? = null,
    var numberPeople:Int? = null,
    @Ignore
    var images:List<String>? = null
    ) {
}
