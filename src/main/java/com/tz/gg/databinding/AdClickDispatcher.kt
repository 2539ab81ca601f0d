package com.tz.gg.databinding

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.base.app.ContextHost
import com.tz.gg.zz.nfs.dialog.DialogLauncher

/**
 * Opens the detail of a clicked item when the host's context is an activity.
 */
class AdClickDispatcher(private val host: ContextHost) : ClickListener {

    override fun onItemClick(q: NodeItem, view: View?) {
        val ctx = host.context
        if (ctx is FragmentActivity) {
            DialogLauncher.navigateToDetail(ctx, q)
        }
    }
}
