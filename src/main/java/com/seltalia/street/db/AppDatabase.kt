/*
 * Declares the Room database for the scenic_spot table and gives out one shared instance. The
 * instance is built lazily with double-checked locking on the class object.
 */
package com.seltalia.street.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import me.goldze.mvvmhabit.utils.Utils

@Database(
    entities = [
        ScenicSpotBean::class ],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun scenicSpotDao(): ScenicSpotDao

    companion object {

        @Volatile
        private var _instance: AppDatabase? = null

        @JvmStatic
        fun instance(): AppDatabase {
            // The outer check skips locking once the instance is built. The inner check stops two
            // threads that both passed it from building twice.
            if (_instance == null) {
                synchronized(AppDatabase::class.java) {
                    if (_instance == null) {

                        // Main-thread queries are allowed, so DAO calls block whichever thread
                        // makes them.
                        _instance = Room.databaseBuilder(
                            Utils.getContext(),
                            AppDatabase::class.java,
                            "mints_room.com.mints.street.db"
                        ).allowMainThreadQueries().build()
                    }
                }
            }
            return _instance!!
        }
    }
}
