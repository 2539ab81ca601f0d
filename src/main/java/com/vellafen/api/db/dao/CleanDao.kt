/*
 * Room DAO that reads the CleanDB rows whose pkg_name equals any of the given names.
 */
package com.vellafen.api.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.vellafen.api.db.entity.CleanRecord

@Dao
interface CleanDao {
    @Query("SELECT * FROM CleanDB WHERE pkg_name IN (:names)")
    fun findByPkgNames(names: List<String>): List<CleanRecord>
}
