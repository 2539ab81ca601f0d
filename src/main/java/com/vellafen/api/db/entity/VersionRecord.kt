/*
 * Room entity mapped to table versionDB that declares no columns.
 */
package com.vellafen.api.db.entity

import androidx.room.Entity

@Entity(
    tableName = "versionDB",
)
class VersionRecord
