/*
 * Web page activity that reads its launch parameters from the shared Services registry and
 * finishes at once if they are missing. It applies the parameters to itself, stores them under a
 * second key, then puts a routed title fragment in the top container and a web fragment in the
 * bottom one. File chooser results arriving at the activity are forwarded to the WebViewModel.
 */
package com.tz.gg.pipe.web

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.PageFragment
import com.dn.vi.app.base.helper.Services
import com.tz.gg.pipe.Ids
import com.tz.gg.pipe.Layouts
import app.strings.StringDecoderA

@Route(path = "/pipe/page/web")
class WebActivity : BaseActivity() {
    @JvmField
    var title: String? = null
    @JvmField
    var webUrl: String? = null
    @JvmField
    var extJs: String? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var showBackButton = false
    @JvmField
    var sourceTag: String? = null
    @JvmField
    var showToolbar = false
    /**
     * Container ids are read once, when the activity is constructed.
     */
    private val topContainerId = Ids.topContainer
    private val bottomContainerId = Ids.bottomContainer

    init {
        StringDecoderA.decode(byteArrayOf(), 144)
    }

    /**
     * Created lazily on first use. NewInstanceFactory needs WebViewModel to have a no-argument
     * constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    private fun showFragment(fragment: PageFragment, containerId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in the container, so a second call for the same id
        // leaves only the new fragment.
        transaction.replace(containerId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code.
        viewModel.onFileChooserResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Services.instance
        // A missing entry or one of another type makes the activity finish and leave onCreate
        // early.
        val launchParams = Services.instance.get(StringDecoderA.decode(byteArrayOf(), 227))
                as? WebLauncher.WebParams
                ?: return finish()
        launchParams.applyToActivity(this)
        // Stores the same params object under a second key before either fragment is built.
        Services.instance.put(StringDecoderA.decode(byteArrayOf(), 94), launchParams)

        val titleFragment = ARouter.getInstance().build(StringDecoderA.decode(byteArrayOf(), 23)).navigation()
                as PageFragment
        val webFragment = ARouter.getInstance().build(StringDecoderA.decode(byteArrayOf(), 201)).navigation()
                as PageFragment

        // The two commits run asynchronously and separately, so neither fragment is attached when
        // onCreate returns.
        showFragment(titleFragment, topContainerId)
        showFragment(webFragment, bottomContainerId)
    }

    override fun initView() {
        setContentView(Layouts.activityWeb)
    }
}
