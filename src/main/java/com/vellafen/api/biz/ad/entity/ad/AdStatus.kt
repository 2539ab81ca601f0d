/*
 * States an ad can be in: load, show, click, reward, close, error.
 */
package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告状态
 */
enum class AdStatus {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
    SHOWING,
    NO_FILLED,
}
