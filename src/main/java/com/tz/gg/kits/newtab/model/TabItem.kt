/*
 * Describes one tab: its name, icon resource, title and fragment. TabPagerAdapter serves the
 * stored fragment directly, so that field must be set before the pager asks for the page.
 */
package com.tz.gg.kits.newtab.model

import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.analytics.AnalyticsTracker
import io.reactivex.rxjava3.core.Observable

abstract class TabItem {

  abstract val name: String

  abstract val resId: Int

  abstract val type: Int

  var title: String = ""

  open val isVisible: Boolean
    get() = true

  open val isCacheable: Boolean
    get() = true

  /**
   * Logs an analytics event named after the tab.
   */
  open fun register() {
    AnalyticsTracker.trackEventWithValue(name)
  }

  abstract fun createFragment(): Fragment?

  abstract val fragmentStream: Observable<Fragment>

  var fragment: Fragment? = null
}
