/*
 * Room row for the phrase table: an _id primary key, the phrase text, four required columns a to
 * d, and a nullable level. Each of a to d is indexed to serve the DAO's equality filters.
 */
package com.mc.cpyr.module_phrase.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "phrase",
    indices = [
        Index(value = ["a"]),
        Index(value = ["b"]),
        Index(value = ["c"]),
        Index(value = ["d"])
    ]
)
data class PhraseEntity(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val id: Long,

    @ColumnInfo(name = "phrase")
    val phrase: String,

    @ColumnInfo(name = "a")
    val a: String,

    @ColumnInfo(name = "b")
    val b: String,

    @ColumnInfo(name = "c")
    val c: String,

    @ColumnInfo(name = "d")
    val d: String,

    @ColumnInfo(name = "level")
    val level: String?
)
