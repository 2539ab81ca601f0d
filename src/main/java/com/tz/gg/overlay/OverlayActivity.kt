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
 * laid out as the factory configures its [ActivityLauncher].
 */
class OverlayActivity : AppCompatActivity(), PipeCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (factory, rule) = pending ?: return finish()
        pending = null
        val launcher = ActivityLauncher()
        factory.configure(launcher)
        if (launcher.showWhenLocked) setShowWhenLocked(true)
        setFinishOnTouchOutside(launcher.cancelable)
        val container = FrameLayout(this).apply { id = android.R.id.primary }
        container.setPadding(launcher.padding[0], launcher.padding[1], launcher.padding[2], launcher.padding[3])
        setContentView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, launcher.gravity))
        val page = factory.createFragment(rule, this) ?: return finish()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, page).commitNow()
        }
    }

    override fun notifyUpdate() {}

    override fun onDestroy() {
        (supportFragmentManager.findFragmentById(android.R.id.primary) as? PopupCallback)?.dismiss()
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
