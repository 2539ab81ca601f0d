/*
 * Shows a dialog that offers one face type other than the one passed in, and reports the user's
 * choice. newInstance puts the incoming value into the fragment arguments. onActivityCreated reads
 * it back, maps it to a FaceType with BACK_CHILDHOOD as the fallback, and picks a different type
 * at random. It then fills the cover, title and description for that type. Both buttons call
 * notifyResult before dismissing: confirm passes the picked type's ordinal and close passes -2.
 */
package com.mc.cpyr.module_magic_camera.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.scaffold.ScaffoldDialogFragment
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.module_magic_camera.DrawableIds
import com.mc.cpyr.module_magic_camera.databinding.FaceDialogBinding
import com.vellafen.openlib.click.setDebouncedClick

class FaceTypeDialog : ScaffoldDialogFragment() {

    private lateinit var binding: FaceDialogBinding
    /**
     * Raw value read from the arguments. It keeps its initial value when no arguments were set,
     * and it is compared with each FaceType's value.
     */
    private var faceValue = ""

    // Swallows the back key so the dialog cannot be dismissed with it
    private class BackKeyListener() : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == 4
        }
    }

    /**
     * Non-cancellable, no outside-touch dismissal and the key listener together leave the buttons
     * as the way out. It is called after super.onActivityCreated, when the dialog object exists.
     */
    private fun configureDialog() {
        getDialog()?.setCancelable(false)
        getDialog()?.setCanceledOnTouchOutside(false)
        getDialog()?.setOnKeyListener(BackKeyListener())
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FaceDialogBinding? {
        binding = FaceDialogBinding.inflate(inflater, container, false)
        return binding
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        configureDialog()

        arguments?.let {
            faceValue = it.getString(StringDecoderA.decode(byteArrayOf(), 116), "")

            ConfigAccessor.getInstance().log(StringDecoderA.decode(byteArrayOf(), 37) + faceValue)
        }

        // The try only guards the lookup. find returns null when no entry's value equals
        // faceValue, and the check below turns that into BACK_CHILDHOOD as well.
        var faceType = try {
            FaceType.values().find { faceValue == it.value }
        } catch (ex: Exception) {
            FaceType.BACK_CHILDHOOD
        }

        if (faceType == null) {
            faceType = FaceType.BACK_CHILDHOOD
        }

        ConfigAccessor.getInstance().log(StringDecoderB.decode(byteArrayOf(), 245) + faceType.ordinal)

        // Pick a random type other than the current one
        val showType = listOf(0, 1, 2, 3).filter { it != faceType.ordinal }.random()

        ConfigAccessor.getInstance().log(StringDecoderB.decode(byteArrayOf(), 209) + showType)

        // showType is an ordinal from 0 to 3 other than the current one. For example, faceType
        // ordinal 2 leaves 0, 1 or 3. At most one entry is removed, so random never sees an empty
        // list. If no branch matches, the layout's own cover and text stay.
        if (showType == FaceType.AGE_CHANGE.ordinal) {
            binding.ivCover.setImageResource(DrawableIds.faceAgeChange)
            binding.tvTitle.text = StringDecoderB.decode(byteArrayOf(), 129)
            binding.tvDesc.text = StringDecoderB.decode(byteArrayOf(), 128)
        } else {
            if (showType == FaceType.BACK_CHILDHOOD.ordinal) {
                binding.ivCover.setImageResource(DrawableIds.faceBackChildhood)
                binding.tvTitle.text = StringDecoderB.decode(byteArrayOf(), 230)
                binding.tvDesc.text = StringDecoderB.decode(byteArrayOf(), 151)
            } else {
                if (showType == FaceType.CARTOON.ordinal) {
                    binding.ivCover.setImageResource(DrawableIds.faceCartoon)
                    binding.tvTitle.text = StringDecoderB.decode(byteArrayOf(), 135)
                    binding.tvDesc.text = StringDecoderA.decode(byteArrayOf(), 116)
                } else {
                    if (showType == FaceType.SWAP_GENDER.ordinal) {
                        binding.ivCover.setImageResource(DrawableIds.faceSwapGender)
                        binding.tvTitle.text = StringDecoderA.decode(byteArrayOf(), 225)
                        binding.tvDesc.text = StringDecoderA.decode(byteArrayOf(), 162)
                    }
                }
            }
        }

        // Close reports an event and sends -2, which no showType can equal because those are 0 to
        // 3.
        binding.btnClose.setOnClickListener {

            EventReporter.reportLowerV0()

            notifyResult(-2)
            dismissAllowingStateLoss()
        }

        // Confirm goes through the debounced click helper, unlike close, and hands back the same
        // showType whose content is on screen.
        binding.btnConfirm.setDebouncedClick {
            notifyResult(showType)
            dismissAllowingStateLoss()
        }
    }

    override fun createBackground(): Drawable? {
        // Colour 0 is fully transparent ARGB, so nothing is painted behind the dialog's content.
        return ColorDrawable(0)
    }

    override fun getWindowHeight(): Int {
        // The window takes the height of its content instead of filling the screen.
        return WindowManager.LayoutParams.WRAP_CONTENT
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        init {
            StringDecoderB.decode(byteArrayOf(), 191)
        }

        /**
         * Creating the dialog here carries the value in its arguments Bundle, which survives the
         * fragment being recreated.
         */
        fun newInstance(value: String?): FaceTypeDialog {
            val args = Bundle()
            args.putString(StringDecoderA.decode(byteArrayOf(), 165), value)

            val dialog = FaceTypeDialog()
            dialog.arguments = args

            return dialog
        }
    }

}
