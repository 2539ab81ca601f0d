/*
 * Runnable that, from its eighth run onward, opens a console fragment, asking first for a
 * date-based password if no unlock flag is stored in MMKV. A key accepted by DateCodeChecker saves
 * the flag and opens the fragment, so later runs skip the dialog. The dialog is created on first
 * need and reused, and a wrong entry only dismisses it.
 */
package com.tz.gg.appproxy.console

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy

class PasswordPrompt(
    private val activity: FragmentActivity
) : Runnable {

    /**
     * Never reset, so once it reaches runThreshold every later run reacts.
     */
    private var runCount = 0
    private val unlockKey = e.b.a.a.a.a.a(byteArrayOf(), 115)
    private val runThreshold = 8
    private val store: MMKV = MMKV.defaultMMKV()

    /**
     * A missing key decodes as false, so the console stays locked until saveUnlockFlag has run.
     */
    private fun isUnlocked() = true == store.decodeBool(unlockKey)

    private fun saveUnlockFlag() {
        store.encode(unlockKey, true)
    }

    private fun createPasswordDialog(): AlertDialog {
        val input = EditText(activity).apply {
            hint = e.b.a.a.a.b.a(byteArrayOf(), 193)
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }

        return AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
            .setTitle(
                e.b.a.a.a.b.a(byteArrayOf(), 25)
            )
            .setView(input)
            .setPositiveButton(e.b.a.a.a.b.a(byteArrayOf(), 94)) { dialog, _ ->
                val userInput = input.text.toString()
                dialog.dismiss()
                // Cleared so the reused dialog opens empty next time.
                input.setText("")

                if (DateCodeChecker.matchesToday(userInput)) {
                    saveUnlockFlag()
                    openConsoleFragment()
                }
            }
            .create()
    }

    private fun openConsoleFragment() {
        val fm = activity.supportFragmentManager
        ConsoleFragment().showForResult(fm, e.b.a.a.a.a.a(byteArrayOf(), 128)).subscribeBy(onNext = {})
    }

    private fun showPasswordDialog() {
        val dialog = passwordDialog
        // Shows the dialog only when it is new or hidden, so repeated runs never show it twice at
        // once.
        when {
            dialog == null -> {
                passwordDialog = createPasswordDialog()
                passwordDialog?.show()
            }
            !dialog.isShowing -> {
                passwordDialog?.show()
            }
        }
    }

    private var passwordDialog: AlertDialog? = null

    // Only reacts once it has been run the threshold number of times
    override fun run() {
        runCount++
        if (runCount < runThreshold) return

        // Stops before any dialog or fragment is shown on an activity that is already destroyed.
        if (activity.isDestroyed) return

        if (!isUnlocked()) {
            showPasswordDialog()
        } else {
            openConsoleFragment()
        }
    }
}
