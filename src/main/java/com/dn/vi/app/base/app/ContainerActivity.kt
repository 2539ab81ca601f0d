package com.dn.vi.app.base.app

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A page that shows one fragment in its content view: the fragment at the route path given
 * in [EXTRA_PATH] (the rest of the extras are its arguments). Back steps through [navigateBack].
 */
open class ContainerActivity : BaseActivity() {
    private var currentFragment: Fragment? = null
    private val containerId: Int = android.R.id.content

    override fun initLayout() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    override fun initView(savedInstance: Bundle?) {
        if (savedInstance != null) {
            currentFragment = supportFragmentManager.findFragmentByTag(TAG_CURRENT)
            return
        }
        val extras = intent?.extras ?: return
        val path = extras.getString(EXTRA_PATH)
        if (path.isNullOrEmpty()) return
        extras.remove(EXTRA_PATH)
        val fragment = ARouter.getInstance().build(path).with(extras).navigation(this) as? Fragment ?: return
        currentFragment = fragment
        supportFragmentManager.beginTransaction().replace(containerId, fragment, TAG_CURRENT).commit()
    }

    fun getContainerId(): Int = containerId

    /** The page's own fragment (others may be shown over it in the container). */
    fun getCurrentFragment(): Fragment? = currentFragment

    override fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        const val EXTRA_PATH = "container_path"
        private const val TAG_CURRENT = "container_current_fragment"
    }
}
