/*
 * ARouter provider contract for a news feature: it builds a NewsStream from channel and entrance
 * parameters, opens a news page by URL, and wraps a news fragment in another fragment.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {
    fun loadNewsStream(
        channelId: String,
        category: String,
        entranceId: String,
        subEntranceId: String,
        enterFrom: String,
        newsPageTypeStr: String
    ): NewsStream

    fun openNews(
        context: Context,
        url: String,
        title: String,
        enterFrom: String,
        splash: Boolean
    )

    fun wrapFragment(newsFragment: Fragment): Fragment
}
