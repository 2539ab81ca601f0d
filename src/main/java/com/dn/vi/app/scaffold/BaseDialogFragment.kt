package com.dn.vi.app.scaffold

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.CoroutineScope

/**
 * The scaffold's dialog: its view comes from a data binding, its window takes the size, gravity and
 * background the hooks give, and [showForResult] hands back the result code the dialog sets.
 *
 * Subclasses override whichever name of a hook they know; each name falls through to the next,
 * so one override is enough:
 * - view: `onCreateView(inflater, container)` = [inflateBinding] = [onCreateBinding] = [createBinding] = [createDataBinding]
 * - background: [getBackgroundDrawable] = [windowBackground] = [getDialogBackground] = [createBackground] = [dialogBackground] = [backgroundDrawable]
 * - width: [getDialogWidth] = [windowWidth] = [getWindowWidth] = [dialogWidth] = [layoutWidth]
 * - height: [getDialogHeight] = [windowHeight] = [getWindowHeight] = [dialogHeight] = [layoutHeight]
 * - gravity: [getGravity] = [getWindowGravity] = [layoutGravity]
 * - result: [setResultCode] = [dispatchResult] = [setResult] = [notifyResult] = [onResult] = `resultCode =`
 */
open class BaseDialogFragment : DialogFragment() {

    private var code: Int = 0
    private var resultSubject: Subject<Int>? = null

    /** The last result code set; writing it sets the result like [setResultCode]. */
    var resultCode: Int
        get() = code
        @JvmName("assignResultCode")
        set(value) {
            setResultCode(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(getStyleRes(), getThemeRes())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)?.root
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        val params = window.attributes
        params.width = getDialogWidth()
        params.height = getDialogHeight()
        params.gravity = getGravity()
        window.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        completeResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        completeResult()
    }

    // ---- view

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createDataBinding(inflater, container)

    open fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateView(inflater, container)

    /** Lets go of views a subclass keeps; called when the view is destroyed. */
    open fun clearViewCache() {
    }

    // ---- window

    /** The dialog style for [setStyle]: no title by default. */
    open fun getStyleRes(): Int = STYLE_NO_TITLE

    /** The dialog theme for [setStyle]: 0 keeps the host's dialog theme. */
    open fun getThemeRes(): Int = 0

    /** The window background; null keeps the theme's. */
    open fun getBackgroundDrawable(): Drawable? = windowBackground()

    open fun windowBackground(): Drawable? = getDialogBackground()

    open fun getDialogBackground(): Drawable? = createBackground()

    open fun createBackground(): Drawable? = dialogBackground()

    open fun dialogBackground(): Drawable? = backgroundDrawable()

    open fun backgroundDrawable(): Drawable? = null

    open fun getDialogWidth(): Int = windowWidth()

    open fun windowWidth(): Int = getWindowWidth()

    open fun getWindowWidth(): Int = dialogWidth()

    open fun dialogWidth(): Int = layoutWidth()

    open fun layoutWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = windowHeight()

    open fun windowHeight(): Int = getWindowHeight()

    open fun getWindowHeight(): Int = dialogHeight()

    open fun dialogHeight(): Int = layoutHeight()

    open fun layoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = getWindowGravity()

    open fun getWindowGravity(): Int = layoutGravity()

    open fun layoutGravity(): Int = Gravity.CENTER

    // ---- scope

    /** A coroutine scope cancelled when this fragment is destroyed. */
    val scope: CoroutineScope
        get() = lifecycleScope

    fun scope(): CoroutineScope = lifecycleScope

    // ---- result

    /** Sets the result code: [showForResult]'s observable emits it. */
    fun setResultCode(resultCode: Int) {
        code = resultCode
        resultSubject?.onNext(resultCode)
    }

    fun dispatchResult(resultCode: Int) = setResultCode(resultCode)

    fun setResult(resultCode: Int) = setResultCode(resultCode)

    fun notifyResult(resultCode: Int) = setResultCode(resultCode)

    fun onResult(resultCode: Int) = setResultCode(resultCode)

    /** Sets the result code, then dismisses the dialog. */
    fun dismissWithResult(resultCode: Int) {
        setResultCode(resultCode)
        dismissAllowingStateLoss()
    }

    /**
     * Shows the dialog; the observable emits each result code the dialog sets and completes when
     * the dialog is dismissed.
     */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        val subject = ReplaySubject.create<Int>()
        resultSubject?.onComplete()
        resultSubject = subject
        show(manager, tag)
        return subject.hide()
    }

    fun showWithResult(manager: FragmentManager, tag: String?): Observable<Int> =
        showForResult(manager, tag)

    /** Shows the dialog without waiting for a result. */
    fun showDialog(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }

    private fun completeResult() {
        val subject = resultSubject ?: return
        resultSubject = null
        subject.onComplete()
    }
}

/** Other names of [BaseDialogFragment]. */
typealias ScaffoldDialogFragment = BaseDialogFragment

typealias ScaffoldFragment = BaseDialogFragment

typealias BindingDialogFragment = BaseDialogFragment

typealias BaseBindingDialogFragment = BaseDialogFragment

typealias BaseBindingDialog = BaseDialogFragment
