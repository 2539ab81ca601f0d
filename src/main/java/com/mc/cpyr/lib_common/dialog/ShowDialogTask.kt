/*
 * Runnable that shows a dialog for its result and passes each emitted Int to the callback.
 */
package com.mc.cpyr.lib_common.dialog

import androidx.fragment.app.FragmentManager
import com.dn.vi.app.scaffold.BaseDialogFragment
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class ShowDialogTask(
    private val dialog: BaseDialogFragment,
    private val manager: FragmentManager,
    private val tag: String,
    private val onResult: (Int) -> Unit,
) : Runnable {

    override fun run() {
        dialog.showForResult(manager, tag).subscribeBy(onNext = { result -> onResult(result) })
    }
}
