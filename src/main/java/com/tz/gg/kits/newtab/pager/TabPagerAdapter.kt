/*
 * Pager adapter over a replaceable list of TabItems that hands out each item's prebuilt fragment
 * instead of creating one.
 */
package com.tz.gg.kits.newtab.pager

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tz.gg.kits.newtab.model.TabItem

class TabPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  val tabs: MutableList<TabItem> = mutableListOf<TabItem>()

  override fun getCount() = tabs.size

  /**
   * Throws if this item's fragment is still null.
   */
  override fun getItem(position: Int): Fragment = tabs[position].fragment!!

  fun update(tabs: List<TabItem>?) {
    this.tabs.clear()
    // A null or empty list leaves the pager with zero pages, but notifyDataSetChanged still runs.
    if (tabs != null && tabs.isNotEmpty()) {
      this.tabs += tabs
    }
    notifyDataSetChanged()
  }


  /**
   * 返回 POSITION_NONE，刷新数据时重新创建所有页面
   */
  override fun getItemPosition(`object`: Any): Int {
    return POSITION_NONE
  }

  /**
   * 不保存页面状态
   */
  override fun saveState(): Parcelable? {
    return null
  }

  /**
   * With saveState returning null there is never anything to restore, so pages always come from
   * the current tabs.
   */
  override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
  }
}
