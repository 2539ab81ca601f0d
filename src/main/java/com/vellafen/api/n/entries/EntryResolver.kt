/*
 * Fetches clean records for the given package names through the clean DAO, then decrypts each
 * record's filePath and rootPath in place before returning the same list.
 * JunkDatabase.getDatabase() is called only when the first query runs.
 */
package com.vellafen.api.n.entries

import com.vellafen.api.db.JunkDatabase
import com.vellafen.api.db.dao.CleanDao
import com.vellafen.api.db.entity.CleanRecord
import com.tz.appproxy.config.ConfigCrypto

/**
 * 数据解析器，从数据库获取清理条目定义
 * data resolver，fetch from database
 */
class EntryResolver : EntryProvider {

    private val daoLazy = lazy { JunkDatabase.getDatabase().cleanDao }
    private val dao: CleanDao by daoLazy

    fun queryEntries(packageNames: List<String>): List<CleanRecord> {
        val records = dao.findByPkgNames(packageNames)
        // normalizeEntries changes the records themselves through onEach, so its return value can
        // be ignored and the returned list already holds the decrypted paths.
        normalizeEntries(records)
        return records
    }

    // 解密 filePath / rootPath，并去掉其中的固定片段
    private fun normalizeEntries(records: List<CleanRecord>?): List<CleanRecord>? {
        return records?.onEach {
            val filePath = it.filePath
            val rootPath = it.rootPath

            // Null or empty paths are left as they are and skip decryption.
            if (filePath.isNullOrEmpty().not()) {
                ConfigCrypto.decrypt(filePath)
                        .let { r -> r.replace(e.b.a.a.a.b.a(byteArrayOf(), 163), "") }
                        .let { r -> it.filePath = r }
            }

            if (rootPath.isNullOrEmpty().not()) {
                ConfigCrypto.decrypt(rootPath)
                        .let { r -> r.replace(e.b.a.a.a.a.a(byteArrayOf(), 242), "") }
                        .let { r -> it.rootPath = r }
            }
        }
    }


}
