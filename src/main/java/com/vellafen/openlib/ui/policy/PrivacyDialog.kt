/*
 * Shows the privacy consent dialog and records the user's choice. createBinding inflates the
 * layout and wires both buttons. It must run before onActivityCreated, which reads the lateinit
 * binding and rebuilds the text through the shared view model. Accepting reports a positive result
 * and stores one timestamp in both AppPrefs and TimeGate. It then stops PipeRouter and closes the
 * dialog. Declining only reports a negative result and closes it.
 */
package com.vellafen.openlib.ui.policy

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.ScreenUtils
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.vellafen.openlib.databinding.PrivacyDialogBinding
import com.vellafen.openlib.storage.AppPrefs
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.TimeGate
import com.tz.gg.pipe.core.PipeRouter
import kotlin.math.roundToInt

class PrivacyDialog : BaseDialogFragment() {

    private lateinit var binding: PrivacyDialogBinding

    /**
     * The view model is scoped to the activity, so other screens in that activity share it.
     * Because it is created lazily, requireActivity runs only on first use, after the fragment is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelProvider.NewInstanceFactory()
        )[PolicyViewModel::class.java]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // buildSpannedText is available only inside the view model's scope, hence with(viewModel).
        // It transforms the text the layout already holds.
        binding.contentText.text = with(viewModel) { binding.contentText.text.buildSpannedText() }
        // Without this movement method, clickable spans in the text would not respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        EventDispatcher.onEvent(StringDecoderB.decryptString(byteArrayOf(), 50))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, so the user must press a
        // button.
        setCancelable(false)
    }

    override fun getDialogWidth(): Int {
        // The width is 80% of the screen, rounded; for example, 1080 px gives 864.
        return (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PrivacyDialogBinding.inflate(inflater, container, false).apply {
            agreeButton.setOnClickListener {
                EventDispatcher.onEvent(StringDecoderA.decryptString(byteArrayOf(), 218))
                onResult(DialogInterface.BUTTON_POSITIVE)
                // One timestamp is shared by the stored preference and TimeGate so that both hold
                // the same value.
                val ts = System.currentTimeMillis()
                AppPrefs.getInstance().setAgreeTime(ts)
                TimeGate.lastTimestamp = ts

                PipeRouter.stop()
                // This dismissal avoids an exception if the click arrives after the state is
                // saved.
                dismissAllowingStateLoss()
            }
            disagreeButton.setOnClickListener {
                EventDispatcher.onEvent(StringDecoderB.decryptString(byteArrayOf(), 24))
                onResult(DialogInterface.BUTTON_NEGATIVE)
                dismissAllowingStateLoss()
            }
        }
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(): PrivacyDialog = PrivacyDialog().apply {
            // Every instance gets an empty arguments Bundle.
            arguments = Bundle()
        }
    }
}
