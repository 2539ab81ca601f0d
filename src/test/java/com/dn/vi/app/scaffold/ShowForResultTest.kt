/*
 * Verifies BaseDialogFragment's result stream with a minimal dialog whose only view is a button.
 * showForResult emits the code set through dispatchResult and completes when the dialog is
 * dismissed, while a cancel completes it with no value. The tests also check that the dialog's
 * width and gravity overrides reach the window attributes. Each show, click or cancel is followed
 * by idling the main looper, because the fragment transactions and dialog callbacks are posted
 * there.
 */
package com.dn.vi.app.scaffold

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowForResultTest {

    /** A binding whose root is one button. */
    class ButtonBinding(val button: Button) : ViewDataBinding(null, button, 0) {
        /**
         * Every binding hook does nothing: the button has no bound variables, so there is nothing
         * to set, execute or invalidate.
         */
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun hasPendingBindings() = false
        override fun invalidateAll() {}
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun executeBindings() {}
    }

    /** A dialog in the callers' form: its button sets a result code, then dismisses it. */
    class ConfirmDialog : BaseDialogFragment() {
        lateinit var binding: ButtonBinding

        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
            binding = ButtonBinding(Button(inflater.context))
            // The code is dispatched before dismissal, so the stream already holds its value when
            // the dismiss completes it.
            binding.button.setOnClickListener {
                dispatchResult(DialogInterface.BUTTON_POSITIVE)
                dismissAllowingStateLoss()
            }
            return binding
        }

        override fun getDialogWidth(): Int = 300

        override fun getGravity(): Int = Gravity.BOTTOM
    }

    private fun activity(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup runs its creation, so it is in place when
        // the views are built.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        return controller.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun emitsTheCodeItSetsAndCompletesOnDismiss() {
        val activity = activity()
        val dialog = ConfirmDialog()

        // test() subscribes before the dialog is shown, so no emission can be missed.
        val results = dialog.showForResult(activity.supportFragmentManager, "confirm").test()
        idle()

        assertTrue(dialog.requireDialog().isShowing)
        val params = dialog.requireDialog().window!!.attributes
        assertEquals(300, params.width)
        assertEquals(Gravity.BOTTOM, params.gravity)
        // Showing alone emits nothing; the stream stays open until a click or a cancel ends it.
        results.assertNoValues().assertNotComplete()

        dialog.binding.button.performClick()
        idle()

        results.assertValues(DialogInterface.BUTTON_POSITIVE).assertComplete()
        assertEquals(DialogInterface.BUTTON_POSITIVE, dialog.resultCode)
        // isAdded being false confirms that the dismissal removed the fragment, not just hid its
        // dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun completesWithoutACodeWhenCancelled() {
        val activity = activity()
        val dialog = ConfirmDialog()

        // Same check through showWithResult: a cancel with no dispatched code completes the stream
        // without a value.
        val results = dialog.showWithResult(activity.supportFragmentManager, "confirm").test()
        idle()
        dialog.requireDialog().cancel()
        idle()

        results.assertNoValues().assertComplete()
        assertFalse(dialog.isAdded)
    }
}
