/*
 * The source an ad is attributed to; UNKNOWN is the only value.
 */
package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告来源
 */
enum class AdSource {
    UNKNOWN,
}
