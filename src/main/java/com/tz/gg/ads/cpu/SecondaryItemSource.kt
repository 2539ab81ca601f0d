/*
 * Serves a hard-coded list of eight channels through fetchTabList and rejects every page load with
 * an error. Each channel shares one fixed third argument and carries its numeric code as a string.
 */
package com.tz.gg.ads.cpu

import com.tz.gg.databinding.MessageRepository
import com.tz.gg.databinding.NewsChannel
import com.tz.gg.databinding.NewsItem
import io.reactivex.rxjava3.core.Observable

class SecondaryItemSource : MessageRepository.MessageSource {
    private fun addItem(list: MutableList<NewsChannel>, code: Int, name: String) {
        list.add(NewsChannel(name, code.toString(), e.b.a.a.a.a.a(byteArrayOf(), 120)))
    }

    override fun loadPage(page: Int, pageSize: Int): Observable<List<NewsItem>> {
        return Observable.error(IllegalStateException(e.b.a.a.a.b.a(byteArrayOf(), 25)))
    }

    /**
     * The list is rebuilt on each call, so separate calls never share one ArrayList.
     */
    override fun fetchTabList(): Observable<List<NewsChannel>> {
        val channels = buildItems()
        return Observable.just(channels)
    }

    fun buildItems(): List<NewsChannel> {
        // The capacity of 25 exceeds the eight entries added, and insertion order is the order
        // emitted.
        val channels = ArrayList<NewsChannel>(25)
        addItem(channels, 1057, e.b.a.a.a.b.a(byteArrayOf(), 130))
        addItem(channels, 1064, e.b.a.a.a.a.a(byteArrayOf(), 38))
        addItem(channels, 1060, e.b.a.a.a.a.a(byteArrayOf(), 212))
        addItem(channels, 1059, e.b.a.a.a.b.a(byteArrayOf(), 1))
        addItem(channels, 1063, e.b.a.a.a.b.a(byteArrayOf(), 40))
        addItem(channels, 1066, e.b.a.a.a.b.a(byteArrayOf(), 127))
        addItem(channels, 1061, e.b.a.a.a.a.a(byteArrayOf(), 244))
        addItem(channels, 1062, e.b.a.a.a.b.a(byteArrayOf(), 232))
        return channels
    }
}
