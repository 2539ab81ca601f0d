/*
 * Room DAO interface that declares no queries or methods.
 */
package com.vellafen.api.db.dao

import androidx.room.Dao

@Dao
interface VersionDao
