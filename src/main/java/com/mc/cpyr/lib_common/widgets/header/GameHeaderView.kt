/*
 * Wraps an inflated game header layout and exposes setters that put images, backgrounds, text,
 * text colors and click listeners straight onto its child views. The binding is created in the
 * init block at the end of the class, so every setter relies on construction having finished. The
 * view keeps no state beyond the binding, and each call overwrites whatever the previous call set
 * on that child.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.databinding.GameHeaderViewBinding
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

class GameHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HeaderViewMarker {


    private lateinit var binding: GameHeaderViewBinding
    
    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.gameHeaderView, this, true)
    }
    
    fun getView(): ViewGroup {
        return this
    }
    
    /**
     * id is a resource id that anko resolves, not a drawable object.
     */
    fun setGo2CornucopiaBackground(id: Int) {
        binding.go2CornucopiaButton.backgroundResource = id
    }
    
    /**
     * Passing null clears the button's click listener.
     */
    fun setGo2CornucopiaClickListener(listener: View.OnClickListener?) {
        binding.go2CornucopiaButton.setOnClickListener(listener)
    }
    
    fun setGo2CornucopiaText(text: String) {
        binding.go2CornucopiaButton.text = text
    }
    
    fun setIcon(@DrawableRes id: Int) {
        binding.iconView.imageResource = id
    }
    
    fun setImageBackground(@DrawableRes id: Int) {
        binding.imageContainer.backgroundResource = id
    }
    
    /**
     * Takes a color resource id; a resolved color int would be treated as a resource id.
     */
    fun setImageBackgroundColor(@ColorRes iveColor: Int) {
        binding.imageContainer.backgroundColorResource = iveColor
    }
    
    fun setMoney(money: String) {
        binding.moneyText.text = money
    }
    
    /**
     * Unlike setImageBackgroundColor, this takes a resolved color int and applies it to the title,
     * money and subtitle texts together.
     */
    fun setTxColor(color: Int) {
        binding.titleText.textColor = color
        binding.moneyText.textColor = color
        binding.subtitleText.textColor = color
    }
    
    /**
     * Passing null clears the withdraw view's click listener.
     */
    fun setWithdrawClickListener(listener: View.OnClickListener?) {
        binding.withdrawView.setOnClickListener(listener)
    }
    
    init {
        inflateBinding()
    }
}
