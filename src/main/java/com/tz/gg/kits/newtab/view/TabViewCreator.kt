/*
 * Lazily created singleton that supplies the factory used to build tab views. When no custom
 * factory is held, it returns a default factory that makes a TabItemView from a TabItem's icon
 * resource and title.
 */
package com.tz.gg.kits.newtab.view

import android.content.Context
import android.view.View
import app.strings.StringDecoderB
import com.google.android.material.tabs.TabLayout
import com.vellafen.api.model.ViewFactory
import com.tz.gg.kits.newtab.model.TabItem

class TabViewCreator {

  companion object {
    @get:JvmName("instanceValue")
    private val instance by lazy { TabViewCreator() }

    init {
      StringDecoderB.decryptString(byteArrayOf(), 109);
    }

    fun getInstance() = instance
  }

  private var customFactory: ViewFactory<Context, TabLayout.Tab, TabItem, View>? = null

  fun getCustomFactory(): ViewFactory<Context, TabLayout.Tab, TabItem, View> {
    return customFactory ?: defaultFactory
  }

  private val defaultFactory by lazy {
    object : ViewFactory<Context, TabLayout.Tab, TabItem, View> {
      override fun create(context: Context, t1: TabLayout.Tab?, t2: TabItem): View {
        // This sets fields rather than calling setters, because the new view has no binding yet
        // and onAttachedToWindow applies them. The Tab argument is not used.
        return TabItemView(context).apply {
          this.mResId = t2.resId
          this.mName = t2.title
        }
      }

    }
  }

}
