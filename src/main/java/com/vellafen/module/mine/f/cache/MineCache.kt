/*
 * Persists and restores one MineSnapshot; save reports success, and load may return null.
 */
package com.vellafen.module.mine.f.cache

import com.vellafen.module.mine.model.MineSnapshot

interface MineCache {
    fun save(snapshot: MineSnapshot): Boolean
    fun load(): MineSnapshot?
}
