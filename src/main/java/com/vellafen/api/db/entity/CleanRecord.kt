package com.vellafen.api.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.strings.StringDecoderA
import app.strings.StringDecoderB

/**
 * The pkg_name index backs CleanDao.findByPkgNames. The other indices serve lookups by junk_type
 * with file_type, by strategy, by file_path, and by file_path with root_path.
 */
@Entity(
    tableName = "CleanDB",
    indices = [
        Index(value = ["junk_type", "file_type"]),
        Index("strategy"),
        Index("file_path"),
        Index(value = ["file_path", "root_path"]),
        Index("pkg_name"),
    ]
)
/**
 * Each column is a constructor parameter, so Room fills rows through this constructor. filePath
 * and rootPath are var and can change after a row is loaded.
 */
class CleanRecord(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(
        name = "_id",
    )
    val rowId: Long? = 0,

    @ColumnInfo(
        name = "pkg_name",
    )
    val pkgName: String?,

    @ColumnInfo(
        name = "app_name",
    )
    val appName: String?,

    @ColumnInfo(
        name = "junk_type",
    )
    val junkType: Int?,

    @ColumnInfo(
        name = "file_type",
    )
    val fileType: Int?,

    @ColumnInfo(
        name = "desc",
    )
    val desc: String?,

    @ColumnInfo(
        name = "file_path",
    )
    var filePath: String?,

    @ColumnInfo(
        name = "root_path",
    )
    var rootPath: String? = StringDecoderA.decode(byteArrayOf(), 150),

    @ColumnInfo(
        name = "strategy",
    )
    val strategy: Int?,

    @ColumnInfo(
        name = "update",
    )
    val update: String? = "",
) {
    /**
     * Fields are compared in declaration order with ==, so two nulls count as equal and any single
     * differing field makes the records unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CleanRecord) return false

        if (rowId != other.rowId) return false
        if (pkgName != other.pkgName) return false
        if (appName != other.appName) return false
        if (junkType != other.junkType) return false
        if (fileType != other.fileType) return false
        if (desc != other.desc) return false
        if (filePath != other.filePath) return false
        if (rootPath != other.rootPath) return false
        if (strategy != other.strategy) return false
        if (update != other.update) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from rowId and folds each later field in as 31 * result + hash, with
        // null adding 0. For example, rowId 1 with all other fields null gives 31^9, which wraps
        // in Int arithmetic to -196513505.
        var result = rowId?.hashCode() ?: 0
        result = 31 * result + (pkgName?.hashCode() ?: 0)
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (junkType?.hashCode() ?: 0)
        result = 31 * result + (fileType?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (rootPath?.hashCode() ?: 0)
        result = 31 * result + (strategy?.hashCode() ?: 0)
        result = 31 * result + (update?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The eleven decoded strings go one before rowId, one between each pair of fields and one
        // after update, and null fields print as null.
        return StringDecoderB.decode(byteArrayOf(), 205) + rowId + StringDecoderA.decode(
            byteArrayOf(),
            142
        ) + pkgName + StringDecoderB.decode(
            byteArrayOf(),
            129
        ) + appName + StringDecoderB.decode(byteArrayOf(), 121) + junkType + StringDecoderA.decode(
            byteArrayOf(),
            55
        ) + fileType + StringDecoderB.decode(
            byteArrayOf(),
            41
        ) + desc + StringDecoderB.decode(byteArrayOf(), 46) + filePath + StringDecoderB.decode(
            byteArrayOf(),
            51
        ) + rootPath + StringDecoderA.decode(
            byteArrayOf(),
            27
        ) + strategy + StringDecoderA.decode(byteArrayOf(), 195) + update + StringDecoderA.decode(
            byteArrayOf(),
            166
        )
    }
}
