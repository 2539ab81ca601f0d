/*
 * Exposes a NewsEventHandler as an AdCallbacks.ActionCallback by returning the same handler
 * unchanged.
 */
package com.tz.gg.databinding

class NewsActionMapper {
    fun asCallback(h: NewsEventHandler): AdCallbacks.ActionCallback = h
}
