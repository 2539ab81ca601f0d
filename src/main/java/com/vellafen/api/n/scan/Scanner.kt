package com.vellafen.api.n.scan

import com.vellafen.api.db.entity.CleanRecord
import com.vellafen.api.model.Album
import io.reactivex.rxjava3.functions.Consumer

/**
 * 描述如何扫描某个来源并输出结果。
 * Contract describing how to scan a source and emit results.
 *
 * 实现会消费描述期望扫描内容的 [entries]，然后为每个分组发送一个 [Album] 给 [consumer]。
 *
 * Implementations consume the [entries] that describe what to scan and then emit
 * one [Album] per group via [consumer].
 */
interface Scanner {
    /**
     * 使用 [entries] 中的定义执行一次扫描。
     * Perform a single scanning pass using the provided [entries] definitions.
     *
     * 参数：
     * Args:
     * - entries: 描述要查找的内容（按包名分组的 CleanRecord 列表）。
     *   Definition of what to scan (grouped CleanRecords keyed by app package).
     * - totalSize: 原样写入每个生成结果的整数值。
     *   Int value copied into every produced result.
     * - consumer: 接收每个生成的 [Album] 的消费者，用于增量报告结果。
     *   Consumer that receives each produced [Album] as the scan progresses.
     */
    fun scan(entries: Map<String, List<CleanRecord>>, totalSize: Int = -1, consumer: Consumer<Album>)
}
