/*
 * Backs MessageRepository.MessageSource with one channel. loadPage ignores page and pageSize and
 * always fetches by channelId.
 */
package com.tz.gg.databinding

class NewsListSource(private val channelId: String) : MessageRepository.MessageSource {
    override fun loadPage(page: Int, pageSize: Int) =
        MessageRepository.fetchMessagesByType(channelId)

    override fun fetchTabList() = MessageRepository.fetchTabs()
}
