package com.vellafen.api.n.entries

import com.vellafen.api.db.entity.CleanRecord

/**
 * 数据入口仓库
 *
 * 通过 [EntryResolver] 从数据库获取清理条目定义。
 * 提供懒加载单例访问方式。
 *
 * Repository layer for clean-item definitions, backed by [EntryResolver].
 * Access the singleton via [instance].
 */
class EntryRepository : EntryProvider {

    companion object {
        val instance: EntryRepository by lazy { EntryRepository() }

        fun getInstanceLazy(): EntryRepository = instance
    }

    private val resolver = EntryResolver()// 数据解析器

    fun resolveEntries(packageNames: List<String>): List<CleanRecord> =
        resolver.queryEntries(packageNames)
}
