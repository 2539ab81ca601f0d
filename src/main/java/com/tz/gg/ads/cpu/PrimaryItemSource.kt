/*
 * Supplies a fixed, in-memory channel list to the message repository. fetchTabList emits the list
 * from buildItems as one value, while loadPage always fails because this source serves no page
 * content. Each channel stores its numeric code as a string.
 */
package com.tz.gg.ads.cpu

import com.tz.gg.databinding.MessageRepository
import com.tz.gg.databinding.NewsChannel
import com.tz.gg.databinding.NewsItem
import io.reactivex.rxjava3.core.Observable

class PrimaryItemSource : MessageRepository.MessageSource {
    private fun addItem(list: MutableList<NewsChannel>, code: Int, name: String) {
        // Every channel from this source gets the same third argument, and only the name and code
        // vary.
        list.add(NewsChannel(name, code.toString(), e.b.a.a.a.b.a(byteArrayOf(), 175)))
    }

    override fun loadPage(page: Int, pageSize: Int): Observable<List<NewsItem>> {
        // The failure is delivered through the Observable's error path when subscribed, not thrown
        // from this call.
        return Observable.error(IllegalStateException(e.b.a.a.a.b.a(byteArrayOf(), 46)))
    }

    override fun fetchTabList(): Observable<List<NewsChannel>> {
        val channels = buildItems()
        return Observable.just(channels)
    }

    fun buildItems(): List<NewsChannel> {
        // The capacity is only a sizing hint for the twelve entries added below, and their
        // insertion order is the order emitted.
        val channels = ArrayList<NewsChannel>(25)
        addItem(channels, 1022, e.b.a.a.a.a.a(byteArrayOf(), 148))
        addItem(channels, 1081, e.b.a.a.a.a.a(byteArrayOf(), 27))
        addItem(channels, 1043, e.b.a.a.a.b.a(byteArrayOf(), 82))
        addItem(channels, 1025, e.b.a.a.a.b.a(byteArrayOf(), 154))
        addItem(channels, 1042, e.b.a.a.a.b.a(byteArrayOf(), 208))
        addItem(channels, 1080, e.b.a.a.a.b.a(byteArrayOf(), 210))
        addItem(channels, 1035, e.b.a.a.a.b.a(byteArrayOf(), 135))
        addItem(channels, 1007, e.b.a.a.a.b.a(byteArrayOf(), 172))
        addItem(channels, 1012, e.b.a.a.a.a.a(byteArrayOf(), 187))
        addItem(channels, 1034, e.b.a.a.a.a.a(byteArrayOf(), 190))
        addItem(channels, 1006, e.b.a.a.a.b.a(byteArrayOf(), 253))
        addItem(channels, 1068, e.b.a.a.a.b.a(byteArrayOf(), 217))
        return channels
    }
}
