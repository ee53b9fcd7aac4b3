/*
 * Reads every scenic_spot row and inserts lists of rows. A row whose id already exists replaces
 * the stored one.
 */
package com.seltalia.street.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ScenicSpotDao {

    @Query("select * from scenic_spot")
    fun getVRFreeZoneAll(): List<ScenicSpotBean>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addVRFreeZoneAll(scenicSpotBean: List<ScenicSpotBean >?)
}
