/*
 * Holds one news entry parsed by Gson and builds display fields from its raw strings. Gson skips
 * the transient fields tags and formattedTime, so they keep their defaults until refresh, or one
 * of the two helpers it calls, runs after parsing.
 */
package com.tz.gg.databinding

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 新闻消息实体
 * 对应服务端返回的JSON数据
 */
open class NewsItem {

    /**
     * 来源
     */
    @SerializedName("f")
    var source: String = ""

    /** 详情地址 */
    @SerializedName("u")
    val url: String = ""

    /**
     * 标题
     */
    @SerializedName("t")
    var title: String = ""

    /** 发布时间 */
    @SerializedName("p")
    private val publishTime: String = ""

    /** 图片组 */
    @SerializedName("i")
    private val imageUrls: String = ""

    /** 评论数量 */
    @SerializedName("cmt_num")
    private val commentCount: String = ""

    @SerializedName("display")
    val displayMode: String = ""

    /** 频道标识 */
    @SerializedName("c")
    var channel: String? = ""

    /** 格式化的时间 */
    @Transient
    var formattedTime: String = ""

    /**
     * 图片组
     */
    @Transient
    var tags: List<String>? = null


    /**
     * 更新格式化时间
     */
    fun updateFormattedTime() {
        // publishTime is read as seconds, so "60" becomes Date(60000). A non-numeric or empty
        // value leaves formattedTime as it was.
        publishTime.toLongOrNull()?.let { timestamp ->
            formattedTime = TimeFormatter.format(Date(timestamp * 1000))
        }
    }

    /**
     * 刷新数据（解析图片和时间）
     */
    fun refresh() {
        parseImageUrls()
        updateFormattedTime()
    }

    /**
     * 解析多图配置
     */
    fun parseImageUrls() {
        if (imageUrls.isNullOrEmpty()) return

        val imageList = imageUrls.split(*charArrayOf())
        // An empty result keeps the earlier tags instead of clearing them.
        if (imageList.isNotEmpty()) {
            this.tags = imageList
        }
    }

    companion object {
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 47)
            e.b.a.a.a.b.a(byteArrayOf(), 234)
            e.b.a.a.a.b.a(byteArrayOf(), 144)
            e.b.a.a.a.b.a(byteArrayOf(), 41)
        }
    }
}
