/*
 * Hosts a fragment named by an ARouter path in the launch extras. initLayout reads the path,
 * removes one entry from the Bundle, builds the fragment through ARouter with the remaining extras
 * and commits it into containerId. If the extras or the path are missing, or the result is not a
 * Fragment, it pops the back stack or finishes instead. Subclasses change window styling and the
 * host view by overriding initView and containerId.
 */
package com.vellafen.openlib.ui.container

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.R
import com.dn.vi.app.base.app.BaseActivity
import com.vellafen.openlib.system.FragmentNavigator
import com.vellafen.openlib.system.Logger
import com.vellafen.openlib.system.WindowStyler

@Route(path = "/open/activity/container")
open class ContainerActivity : BaseActivity() {

    override fun initLayout() {
        val intentExtras = intent.extras
        val fragment = if (intentExtras == null) {
            Logger.logError(e.b.a.a.a.b.a(byteArrayOf(), 116), e.b.a.a.a.a.a(byteArrayOf(), 188))
            null
        } else {
            val fragmentPath = intentExtras.getString(e.b.a.a.a.b.a(byteArrayOf(), 50))
            if (fragmentPath == null) {
                Logger.logError(e.b.a.a.a.a.a(byteArrayOf(), 164), e.b.a.a.a.b.a(byteArrayOf(), 106))
                null
            } else {
                Logger.logInfo(e.b.a.a.a.b.a(byteArrayOf(), 6), e.b.a.a.a.b.a(byteArrayOf(), 235) + fragmentPath)
                intentExtras.remove(e.b.a.a.a.a.a(byteArrayOf(), 78))
                // as? turns a null result, or any result that isn't a Fragment, into null, which
                // then leads to popBackOrFinish.
                ARouter.getInstance().build(fragmentPath).with(intentExtras).navigation() as? Fragment
            }
        }

        Logger.logInfo(e.b.a.a.a.b.a(byteArrayOf(), 15), e.b.a.a.a.b.a(byteArrayOf(), 114) + fragment)
        if (fragment != null) {
            FragmentNavigator.commitFragmentTransaction(supportFragmentManager, fragment, containerId)
        } else {
            popBackOrFinish()
        }
    }

    override fun initView(savedInstance: Bundle?) {
        WindowStyler.setFullScreen(window)
        findViewById<Toolbar>(R.id.toolbar)
    }

    /**
     * Pops one back-stack entry when any exist; with an empty back stack it finishes the activity.
     */
    fun popBackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Defaults to the window's content view; subclasses whose layout has its own container
     * override it.
     */
    open val containerId: Int
        get() = android.R.id.content

    companion object {
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 1)
        }
    }
}
