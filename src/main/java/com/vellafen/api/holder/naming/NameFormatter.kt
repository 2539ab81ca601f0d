/*
 * Builds names for clean records: addPrefix prepends a fixed decoded prefix to text, and
 * resolveName returns a record's root path when that is non-empty, else its file path, which may
 * be null.
 */
package com.vellafen.api.holder.naming

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.db.entity.CleanRecord

/**
 * 命名格式化管理器
 */
object NameFormatter {
    val instance get() = this


    private val TAG = StringDecoderB.decode(byteArrayOf(), 16)

    /**
     * 添加前缀
     */
    fun addPrefix(string: String): String = StringDecoderB.decode(byteArrayOf(), 114) + string

    /**
     * 获取名字
     */
    fun resolveName(record: CleanRecord): String? {
        return if (record.rootPath.isNullOrEmpty()) {
            record.filePath
        } else {
            record.rootPath
        }
    }
}
