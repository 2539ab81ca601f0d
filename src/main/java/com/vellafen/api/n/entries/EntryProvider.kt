package com.vellafen.api.n.entries

/**
 * 清理条目数据源的标记接口
 *
 * Marker interface for sources of clean-item definitions.
 */
interface EntryProvider
