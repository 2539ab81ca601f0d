/*
 * Shows a fragment looked up through ARouter and passes it a theme id, an origin tag and a list of
 * parcelable images taken from the launching intent. readIntentExtras fills the three fields and
 * updates a counter and a flag in SettingsStore. showFragment makes the window full screen,
 * reports a page view and puts the fragment built from those fields into the content view.
 */
package com.mc.cpyr.molule_change_background.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.mc.cpyr.lib_camera.image.SettingsStore
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.vellafen.openlib.system.WindowStyler
import app.strings.StringDecoderA
import app.strings.StringDecoderB

@Route(path = "/change/background/model/main")
class ChangeBgModelShowActivity : BaseActivity() {

    private var fromTag: Int = 0
    private var themeId: Int = 0
    /**
     * Starts empty, so showFragment passes an empty list if readIntentExtras has not run yet;
     * readIntentExtras replaces it with the intent's list.
     */
    private var imageList: List<Any> = mutableListOf()

    override fun showFragment() {
        //沉浸式
        WindowStyler.setFullScreen(window);
        //布局延伸至状态栏，状态栏使用深色图标
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        EventReporter.reportModelPageShow()
        // navigation() returns an untyped target, and the safe cast gives null when the route does
        // not resolve to a Fragment, in which case nothing is shown.
        val fragment: Fragment? = ARouter.getInstance()
            .build(StringDecoderB.decryptString(byteArrayOf(), 0))
            .withInt(StringDecoderA.decryptString(byteArrayOf(), 57), themeId)
            .withInt(StringDecoderA.decryptString(byteArrayOf(), 238), fromTag)
            .withParcelableArrayList(StringDecoderA.decryptString(byteArrayOf(), 141),
                imageList as ArrayList<Parcelable>
            )
            .navigation() as? Fragment
        fragment?.let {
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // replace removes any fragment already in android.R.id.content, and the simple
                // class name becomes its tag.
                replace(android.R.id.content, it, it.javaClass.simpleName)
                // Allowing state loss lets the commit go through even after the activity has saved
                // its state; the change is then not kept on restore.
                commitAllowingStateLoss()
            }
        }
    }

    override fun readIntentExtras(extras: Bundle?) {
        super.readIntentExtras(extras)
        val intentExtras = intent.extras
        // The intent must carry extras, since the non-null assertion throws when they are absent.
        themeId = intentExtras!!.getInt(StringDecoderB.decryptString(byteArrayOf(), 151))
        fromTag =
            intentExtras.getInt(StringDecoderB.decryptString(byteArrayOf(), 191))
        imageList = intentExtras.getParcelableArrayList<Parcelable>(StringDecoderA.decryptString(byteArrayOf(), 113))!!
        // Adds one to the stored count each time extras are read, so 3 becomes 4, and sets the
        // stored flag to true.
        SettingsStore.getInstance().setStoredInt(SettingsStore.getInstance().storedInt + 1)
        SettingsStore.getInstance().setStoredBoolean(true)
    }
}
