/*
 * Shows a full-width dialog at the bottom of the screen with a three-step SeekBar that picks the
 * global font level held by FontScaleManager. createBinding must run first, because it assigns the
 * binding that onViewCreated then uses to wire the SeekBar and record the open time. Each progress
 * change, from the user or from code, updates which of the three level views is selected and
 * writes that level straight to FontScaleManager, so the new size applies before confirming. The
 * confirm button writes the current progress once more and closes the dialog.
 */
package com.vellafen.module.dazibao.fontsize

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.databinding.ViewDataBinding
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppScreen
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.vellafen.module.dazibao.databinding.FontSizeBinding
import com.vellafen.module.dazibao.settings.SettingsStore
import com.vellafen.openlib.click.setDebouncedClick
import com.tz.gg.appproxy.EventDispatcher

/**
 * 字号设置对话框
 * 
 * 功能：
 * - 调整文本大小（使用 FontScaleManager 驱动全局字体缩放）
 * - 显示"小、中、大"三档选择
 * - 支持滑动选择文本大小
 * - 动态更新选中项目的视觉反馈
 */
class FontSizeDialog : BaseDialogFragment() {

    /**
     * Assigned only in createBinding; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FontSizeBinding

    companion object {
        init {
            // Runs once when the companion object is initialized; the returned value is discarded.
            StringDecoderA.decode(byteArrayOf(), 66)
        }

        /**
         * 创建字号设置对话框实例
         */
        fun create(): FontSizeDialog {
            return FontSizeDialog()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FontSizeBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Uses the full screen width so that, with the bottom gravity below, the dialog spans edge to
     * edge along the bottom.
     */
    override fun getWindowWidth(): Int {
        return AppScreen.screenWidth()
    }
    
    override fun getWindowGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes a decoded string to EventDispatcher.track each time the dialog's view is
        // destroyed, whether through confirm or any other dismissal.
        EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 111))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 92))

        // 设置滑动条
        setupSeekBar()
        
        // 记录打开字号设置的时间
        recordShownTime()
    }

    /**
     * 记录打开字号设置的时间
     */
    private fun recordShownTime() {
        // Stores the current epoch milliseconds through setTotal each time the view is created.
        SettingsStore.instance.setTotal(System.currentTimeMillis())
    }

    /**
     * 设置滑动条
     * 滑动时更新档位的选中状态并应用对应的字体档位
     */
    private fun setupSeekBar() {
        // The listener is attached before progress is restored from FontScaleManager, so that
        // restore also runs through onProgressChanged and marks the matching level.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 更新三档选择的选中状态
                binding.levelSmall.setSelected(false)
                binding.levelMedium.setSelected(false)
                binding.levelLarge.setSelected(false)

                when (progress) {
                    0 -> {
                        binding.levelSmall.setSelected(true)
                        // Tracking happens only for user drags; programmatic changes such as the
                        // initial restore skip it.
                        if (fromUser) {
                            EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 59))
                        }
                    }
                    1 -> {
                        binding.levelMedium.setSelected(true)
                        if (fromUser) {
                            EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 140))
                        }
                    }
                    2 -> {
                        binding.levelLarge.setSelected(true)
                        if (fromUser) {
                            EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 29))
                        }
                    }
                }

                // Runs on every change, so a drag from 0 to 2 applies level 2 at once without
                // waiting for confirm.
                setFontLevel3(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // 设置最大值为 2（对应 3 个档位：0, 1, 2）
        binding.seekBar.max = 2
        // 初始化进度为当前字体档位
        binding.seekBar.progress = FontScaleManager.getInstance().fontLevel

        // 确定按钮的点击处理
        setDebouncedClick(binding.confirmButton) {
            // Reads the SeekBar rather than FontScaleManager, so the confirmed level is whatever
            // the bar shows, which stays within 0..2 once max is 2.
            val progress = binding.seekBar.progress

            setFontLevel3(progress)
            dismiss()
        }
    }

    /**
     * 设置字体档位
     * @param level 字体档位（0, 1, 2）
     */
    private fun setFontLevel3(level: Int) {

        // Writes the level as given with no range check; callers here pass only SeekBar progress.
        FontScaleManager.getInstance().fontLevel = level
    }
}
