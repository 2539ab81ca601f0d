/*
 * Opens a routed detail dialog for a NodeItem and may follow it with an ad dialog.
 * navigateToDetail passes the item's label, subtitle and non-empty description as route strings,
 * shows the resulting fragment, and on completion calls showIfResumed. Ad results go to
 * ImpressionLogger, which writes them to the error log.
 */
package com.tz.gg.zz.nfs.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.model.Callback
import com.vellafen.openlib.system.Logger
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.tz.gg.databinding.NodeItem
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.alibaba.android.arouter.launcher.ARouter

object DialogLauncher {
    private val tag = e.b.a.a.a.b.a(byteArrayOf(), 107)

    private fun showIfResumed(activity: FragmentActivity) {
        // This is checked at completion time because the user may have left while the detail
        // dialog was open, and a fragment shown on a stopped activity can raise a state-loss
        // exception.
        if (activity.isDestroyed || activity.isFinishing) return
        val lifecycle = activity.lifecycle
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        val position = e.g.a.a.a.a.a.I4()
        val params = AdDialogFragment.AdParams(position, true, false, false)
        AdDialogFragment.factory
            .create(params, ImpressionLogger)
            .showWithResult(activity.supportFragmentManager, e.b.a.a.a.a.a(byteArrayOf(), 84) + position)
            .subscribe()
    }

    fun navigateToDetail(activity: FragmentActivity, item: NodeItem) {
        val route = ARouter.getInstance()
            .build(e.b.a.a.a.a.a(byteArrayOf(), 84))
            .withString(e.b.a.a.a.b.a(byteArrayOf(), 139), item.label)
            .withString(e.b.a.a.a.b.a(byteArrayOf(), 110), item.subtitle.toString())
        if (item.description.isNotEmpty()) {
            route.withString(e.b.a.a.a.b.a(byteArrayOf(), 189), item.description)
        }
        // If the route does not yield a BaseDialogFragment, an error is logged and no dialog or ad
        // is shown.
        val target = route.navigation() as? BaseDialogFragment ?: run {
            Logger.instance.logError(
                e.b.a.a.a.b.a(byteArrayOf(), 96),
                e.g.a.a.a.a.a.a5()
            )
            return
        }
        // Only completion leads to the ad dialog, and no other event in this stream triggers it.
        target.showWithResult(activity.supportFragmentManager, target.tag).subscribeBy(onComplete = {
            showIfResumed(activity)
        })
    }

    private object ImpressionLogger : Callback<AdResult<AdRequest>> {
        override fun accept(result: AdResult<AdRequest>) {
            Logger.instance.logError(
                e.b.a.a.a.a.a(byteArrayOf(), 207),
                e.g.a.a.a.a.a.Z4() + e.b.a.a.a.b.a(byteArrayOf(), 65) + result
            )
        }
    }

}
