/*
 * Shows a dialog for its result only while WorkScheduler is enabled. When it is disabled, it logs
 * a line under a fixed tag and shows the unavailable_tip string through MessageHelper. When it is
 * enabled, it posts a ShowDialogTask to a LifecycleRunner built from the given owner.
 */
package com.mc.cpyr.lib_common.dialog

import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.LifecycleRunner
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.lib_common.utils.MessageHelper

/** Shows a dialog for its result when [WorkScheduler] is enabled; otherwise shows a message instead. */
class NetworkGatedDialog(private var lifecycleOwner: LifecycleOwner) {

    private val application: Application = AppContextHolder.get()
    /**
     * Posting goes through this runner, tied to the owner passed in, rather than showing the
     * dialog directly.
     */
    private var presenter = LifecycleRunner(lifecycleOwner)

    fun show(
        dialog: BaseDialogFragment,
        manager: FragmentManager,
        tag: String,
        onResult: (Int) -> Unit,
    ) {
        // On this path onResult is never called.
        if (!WorkScheduler.isEnabled()) {
            resolveService()
                .d(e.b.a.a.a.a.a(byteArrayOf(), 226))
            MessageHelper.show(application.getString(R.string.unavailable_tip))
            return
        }
        presenter.post(ShowDialogTask(dialog, manager, tag, onResult))
    }

    companion object {
        /**
         * Builds a fresh tagged tree on each call.
         */
        private fun resolveService(): Logger.Tree {
            return Logger.tag(e.b.a.a.a.b.a(byteArrayOf(), 128))
        }
    }
}
