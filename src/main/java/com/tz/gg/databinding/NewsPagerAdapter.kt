/*
 * Feeds ViewPager2 one fragment per NewsChannel. Position i builds a NewsPageSource from
 * channels[i].code and returns the Fragment from the emitted launcher's open().
 */
package com.tz.gg.databinding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dn.vi.app.base.app.ContextProvider
import com.tz.gg.appproxy.config.bean.AppConfig

class NewsPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val channels: List<NewsChannel>,
    private val appContext: ContextProvider,
    private val config: AppConfig,
    private val forceRefresh: Boolean
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = channels.size

    override fun createFragment(position: Int): Fragment {
        val createPageObservable =
            NewsPageSource(appContext.context, channels[position].code, config, forceRefresh)
                .createPageObservable()
        // blockingFirst waits on this thread, but the source sets no scheduler and emits
        // synchronously. If the source completes without an item, blockingFirst throws
        // NoSuchElementException.
        return createPageObservable.blockingFirst().open()
    }
}
