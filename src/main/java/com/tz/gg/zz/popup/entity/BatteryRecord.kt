/*
 * One battery level reading at a given time, stored as a row of scenesbatterydata under a
 * Room-generated id.
 */
package com.tz.gg.zz.popup.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scenesbatterydata")
class BatteryRecord(val time: Long, val level: Int) {
    /**
     * Left null so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    /**
     * The id is not compared, so a stored row and a fresh record with the same time and level are
     * equal.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is BatteryRecord
            && time == other.time && level == other.level)

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + level
        return result
    }

    override fun toString(): String =
        e.b.a.a.a.a.a(byteArrayOf(), 250) + time +
                e.b.a.a.a.a.a(byteArrayOf(), 229) + level +
                e.b.a.a.a.b.a(byteArrayOf(-29), 202)
}
