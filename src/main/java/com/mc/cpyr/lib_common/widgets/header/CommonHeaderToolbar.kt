/*
 * Builds a header bar from an inflated layout and styled attributes, with a back view and a wallet
 * view on a configurable background. The init block inflates the binding first, because reading
 * attributes, setting visibility and wiring clicks all touch it. It then reads the background and
 * mode, sets the visibility of both views, recycles the attributes and attaches the click
 * handlers. Clicks go to the last listener set, and balance updates pass straight to the wallet
 * view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableAttrs
import com.mc.cpyr.lib_common.databinding.CommonHeaderToolbarBinding

/**
 *  Toolbar
 */
class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface ToolbarListener {
        fun onBackClick()
        fun onWalletClick()
    }

    private lateinit var binding: CommonHeaderToolbarBinding
    private var displayMode: Int
    private var toolbarListener: ToolbarListener? = null
    private var backgroundDrawable: Drawable
    
    init {
        inflateBinding()
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, StyleableAttrs.commonHeaderToolbar)
        // Falls back to a plain ColorDrawable when no background attribute is given.
        backgroundDrawable = obtainStyledAttributes.getDrawable(StyleableAttrs.commonHeaderToolbarBackground) ?: ColorDrawable(-1) //背景色
        displayMode = obtainStyledAttributes.getInt(StyleableAttrs.commonHeaderToolbarMode, 0) //toolbar样式
        // mode 0 hides the wallet, mode 2 hides the back view
        binding.walletView.visibility =
            if (displayMode == 0) GONE else VISIBLE
        // Any other mode, such as 1, shows both views; mode 0 shows only the back view, and mode 2
        // shows only the wallet.
        binding.backView.visibility =
            if (displayMode == 2) GONE else VISIBLE
        binding.toolbarRoot.background = backgroundDrawable
        // Recycled only after both attributes have been read, since the typed array must not be
        // read after recycling.
        obtainStyledAttributes.recycle()
        this.bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.backView.setOnClickListener {
            // Null-safe call, so a click before setToolbarListener is ignored.
            toolbarListener?.onBackClick()
        }
        binding.walletView.setOnClickListener {
            toolbarListener?.onWalletClick()
        }
    }

    private fun inflateBinding() {
        val from = LayoutInflater.from(context)
        val layout = LayoutIds.commonHeaderToolbar
        binding = DataBindingUtil.inflate(from, layout, this, true)
    }


    fun getWalletView(): CommonUserWalletView {
        return binding.walletView
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setToolbarListener(listener: ToolbarListener) {
        toolbarListener = listener
    }

    /**
     * The wallet animates from the figure it currently shows to gold.
     */
    fun setWalletBalance(gold: Float) {
        binding.walletView.setUserGold(gold)
    }

}
