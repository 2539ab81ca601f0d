/*
 * A compound progress button built from an inflated label, progress bar and play icon.
 * Construction reads the label text and the bar maximum from styled attributes and starts the bar
 * full. Later, setProgress swaps the label for a percentage and moves the bar, while setContent
 * puts any text back.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_camera.AttrIds
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.layout.PreviewProgressBtnBinding
import app.strings.StringDecoderB

class PreviewProgressBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    private var binding: PreviewProgressBtnBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.previewProgressBtn, this, true)
    private var content = ""
    private var maxProgress = 100


    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attrs,
            AttrIds.stateAttrs
        )
        content = obtainStyledAttributes.getString(AttrIds.stateOff)
            ?: StringDecoderB.decryptString(byteArrayOf(), 137)
        maxProgress = obtainStyledAttributes.getInt(AttrIds.stateOn, 100)
        obtainStyledAttributes.recycle()
        binding.btnContent.text = content
        binding.pb.max = maxProgress
        // Primary and secondary progress both start at the maximum, so the bar shows complete
        // until the first setProgress.
        binding.pb.secondaryProgress = maxProgress
        binding.pb.progress = maxProgress
    }

    fun setContent(content: String) {
        binding.btnContent.text = content
    }

    /**
     * Returns whatever the label shows now, so after setProgress this is the percentage text, not
     * the initial content.
     */
    fun getDefaultContent() = binding.btnContent.text.toString()

    fun setPlayImgVisible(visible: Boolean) {
        if (visible) {
            binding.ivPlay.visibility = View.VISIBLE
        } else {
            binding.ivPlay.visibility = View.INVISIBLE
        }
    }

    fun setProgress(progress: Int) {
        // For progress 40, the label becomes the decoded prefix followed by "40%".
        binding.btnContent.text = StringDecoderB.decryptString(byteArrayOf(), 11) + progress + "%"
        binding.pb.progress = progress
    }

}
