/*
 * Tab view that inflates its layout only when attached to a window. Until then, the setters just
 * store their values in fields. onAttachedToWindow applies TabConfig styling and replays the
 * stored icon, name and both badge states. The two setBadge overloads exclude each other: the
 * number form shows titleView and hides divider, and the boolean form hides titleView and toggles
 * divider.
 */
package com.tz.gg.kits.newtab.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.tz.gg.kits.LayoutIds
import com.tz.gg.kits.databinding.ItemViewBindingBase
import com.tz.gg.kits.newtab.model.TabConfig
import org.jetbrains.anko.imageResource

class TabItemView(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TabBadgeable {

  private lateinit var binding: ItemViewBindingBase

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context), LayoutIds.secondLayoutId, this, true
    )
    val type = TabConfig.typeface
    // A negative size keeps the layout's own size, while zero is applied.
    if (TabConfig.textSize >= 0F) {
      binding.subtitleView.textSize = TabConfig.textSize
    }
    val textColorRes = TabConfig.textColorRes
    // Zero means no color resource is configured, so the layout's color is kept.
    if (textColorRes != 0) {
      binding.subtitleView.setTextColor(ContextCompat.getColorStateList(context, textColorRes))
    }
    binding.subtitleView.typeface = when (type) {
      TabConfig.NORMAL -> Typeface.DEFAULT
      TabConfig.BOLD -> Typeface.DEFAULT_BOLD
      TabConfig.SANS -> Typeface.SANS_SERIF
      else -> Typeface.DEFAULT
    }
    binding.iconView.imageResource = mResId
    binding.subtitleView.setText(mName)
    binding.root.isSelected = isSelected
    setBadge(mBadgeNumber)
    // The boolean badge is replayed last, so it hides titleView. With mBadgeNumber 3 and
    // mBadgeShow false, no count is visible after attaching.
    setBadge(mBadgeShow)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    binding.unbind()
  }

  var mResId: Int = 0

  fun setImageResource(resId: Int) {
    this.mResId = resId
    // Before attach, the value is only stored, and onAttachedToWindow applies it later.
    if (!::binding.isInitialized) return
    binding.iconView.imageResource = resId
  }

  var mName: CharSequence = ""

  fun setText(text: CharSequence) {
    mName = text
    if (!::binding.isInitialized) return
    binding.subtitleView.text = text
  }

  var mBadgeNumber: Int = 0
  var mBadgeShow = false

  override fun setBadge(number: Int) {
    mBadgeNumber = number
    if (!::binding.isInitialized) return
    binding.divider.visibility = View.GONE
    // A zero or negative number hides the count.
    if (number > 0) {
      binding.titleView.visibility = View.VISIBLE
      binding.titleView.text = number.toString()
    } else {
      binding.titleView.visibility = View.GONE
    }
  }

  override fun setBadge(state: Boolean) {
    mBadgeShow = state
    if (!::binding.isInitialized) return
    binding.titleView.visibility = View.GONE
    if (state)
      binding.divider.visibility = View.VISIBLE
    else
      binding.divider.visibility = View.GONE
  }


}
