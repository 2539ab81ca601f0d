/*
 * Issues numeric request ids, puts them on Intents, and rejects an id seen among the most recent
 * ones, so the same request is not handled twice. attachId puts a fresh counter value on an
 * outgoing Intent. acceptId reads it back on the receiving side, checks it against the recent set
 * and records it. recentQueue and recentIds hold the same ids: the queue gives eviction order and
 * the set gives lookup.
 */
package com.tz.gg.kits.request

import android.content.Intent
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.Logger
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 请求ID管理器
 * 
 * 防止同一请求被重复处理
 */
object RequestIdManager {
    
    private val counterLazy = lazy { 
        // Seeded on first use from the clock modulo 65535. For example, 1000070000 ms gives 5900,
        // so the first nextId returns "5901".
        AtomicInteger((System.currentTimeMillis() % 65535).toInt()) 
    }
    
    private val recentIds = HashSet<String>(32)
    private val recentQueue = LinkedList<String>()
    private const val maxSize = 10
    
    /**
     * 记录请求ID
     */
    fun record(id: String) {
        if (id.isEmpty()) return
        
        synchronized(recentIds) {
            recentQueue.addFirst(id)
            recentIds.add(id)
        }
        getLogger().log(StringDecoderB.decode(byteArrayOf(), 105) + id)
        
        // 限制队列大小
        if (recentQueue.size > maxSize) {
            synchronized(recentIds) {
                while (recentQueue.size > maxSize) {
                    // Drops the oldest ids from both collections until only ten remain.
                    recentQueue.pollLast()?.let { recentIds.remove(it) }
                }
            }
        }
    }
    
    /**
     * 从Intent中获取请求ID
     */
    fun getIdFromIntent(intent: Intent): String {
        return intent.getStringExtra(StringDecoderB.decode(byteArrayOf(), 136)) ?: ""
    }
    
    /**
     * 将请求ID附加到Intent
     */
    fun attachId(intent: Intent): String {
        val id = nextId()
        intent.putExtra(StringDecoderB.decode(byteArrayOf(), 248), id)
        return id
    }
    
    /**
     * 生成下一个请求ID
     */
    fun nextId(): String {
        return counter.incrementAndGet().toString()
    }
    
    /**
     * 检查ID是否唯一
     */
    fun isUnique(id: String): Boolean {
        if (id.isEmpty()) return false
        val res = !recentIds.contains(id)
        getLogger().log(
            StringDecoderA.decode(byteArrayOf(), 21) + res
                    + StringDecoderB.decode(byteArrayOf(), 37) + id
        )
        return res
    }
    
    /**
     * 接受请求ID（检查并记录）
     */
    fun acceptId(intent: Intent): String {
        val id = getIdFromIntent(intent)
        // A missing id returns a decoded constant rather than an id, while a repeated id returns
        // an empty string.
        if (id.isEmpty()) {
            return StringDecoderA.decode(byteArrayOf(), 50)
        }
        
        if (!isUnique(id)) {
            return ""
        }
        
        record(id)
        return id
    }
    
    private val counter: AtomicInteger
        get() = counterLazy.value
    
    private fun getLogger(): Logger.TaggedLogger {
        return Logger.tag(StringDecoderA.decode(byteArrayOf(), 75))
    }
}
