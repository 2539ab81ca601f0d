/*
 * Room data access for the scenesbatterydata table: insert, delete, read all, read rows older than
 * a time, and clear the table, each as a suspend call.
 */
package com.tz.gg.zz.popup.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BatteryDao {
    @Insert
    suspend fun insert(vararg batteryRecords: BatteryRecord)

    @Delete
    suspend fun delete(vararg batteryRecords: BatteryRecord)

    @Query("SELECT * FROM scenesbatterydata")
    suspend fun getAll(): List<BatteryRecord>

    /**
     * The comparison is strict less-than, so a row whose time equals maxTime is left out.
     */
    @Query("SELECT * FROM scenesbatterydata WHERE time < :maxTime")
    suspend fun getBefore(maxTime: Long): List<BatteryRecord>

    @Query("DELETE FROM scenesbatterydata")
    suspend fun deleteAll()
}
