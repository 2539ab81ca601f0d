package com.tz.gg.flow.ui

import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.overlay.ActivityLauncher
import com.tz.gg.pipe.provider.PipeCallback

/** Makes the page of a flow step for a rule, and sets up the overlay window that shows it. */
interface FragmentFactory {

    fun createFragment(rule: AppProxyConfig.Rule, callback: PipeCallback): Fragment?

    fun configure(launcher: ActivityLauncher)
}
