/*
 * Shows one flow page in its own activity. start parks a factory and a rule in a static pending
 * slot and launches the activity. onCreate reads the slot, sets a full-size container, lets the
 * factory set up the window through the ActivityLauncher methods, and then adds the factory's
 * fragment. The slot outlives a recreation of the activity.
 */
package com.tz.gg.overlay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.flow.ui.FragmentFactory
import com.tz.gg.pipe.provider.PipeCallback
import com.tz.gg.popup.ui.PopupCallback

/**
 * Shows one flow page over the current screen: the page a [FragmentFactory] makes for a rule,
 * in the window the factory configures.
 */
class OverlayActivity : AppCompatActivity(), PipeCallback, ActivityLauncher {

    private lateinit var container: FrameLayout

    private var shown: Pair<FragmentFactory, AppProxyConfig.Rule>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no pending pair, as after the process restarts, the activity finishes at once. The
        // pair is kept in shown so that onDestroy can check it.
        val (factory, rule) = (pending ?: return finish()).also { shown = it }
        container = FrameLayout(this).apply { id = android.R.id.primary }
        setContentView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Must come after setContentView, because the launcher methods the factory calls act on
        // container.
        factory.configure(this)
        val page = factory.createFragment(rule, this) ?: return finish()
        // also after a recreation: the page the system restores has lost what its factory gave it
        supportFragmentManager.beginTransaction().replace(container.id, page).commitNow()
    }

    override fun setGravity(gravity: Int) {
        (container.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = container.setPadding(left, top, right, bottom)

    override fun setShowWhenLocked(show: Boolean) = super.setShowWhenLocked(show)

    override fun setLockScreen(lockScreen: Boolean) {
        // Only true has an effect; false leaves any earlier show-when-locked setting as it was.
        if (lockScreen) setShowWhenLocked(true)
    }

    override fun setCancelable(cancelable: Boolean) = setFinishOnTouchOutside(cancelable)

    override fun notifyUpdate() {}

    override fun onDestroy() {
        (supportFragmentManager.findFragmentById(android.R.id.primary) as? PopupCallback)?.dismiss()
        // This is an identity check. If start ran again meanwhile, pending holds a new pair for
        // the next activity and is left alone. A recreation, which is not finishing, also keeps
        // it.
        if (isFinishing && pending === shown) pending = null
        super.onDestroy()
    }

    companion object {
        private var pending: Pair<FragmentFactory, AppProxyConfig.Rule>? = null

        /** Opens the page [factory] makes for [rule]. */
        fun start(context: Context, factory: FragmentFactory, rule: AppProxyConfig.Rule) {
            pending = factory to rule
            context.startActivity(Intent(context, OverlayActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
