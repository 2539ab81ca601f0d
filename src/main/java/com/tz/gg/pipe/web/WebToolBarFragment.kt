/*
 * Shows a toolbar at an ARouter route, titled from the injected title field, whose navigation
 * button finishes the host activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.kt.ComponentExt
import com.dn.vi.app.base.helper.component.ComponentHub
import com.tz.gg.pipe.databinding.WebToolBarFragmentBinding

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseFragment<WebToolBarFragmentBinding>() {

    @JvmField
    var title: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = WebToolBarFragmentBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing is set up when the injector component is not available
        val injector = ComponentExt.findComponent(ComponentHub.get(), e.b.a.a.a.a.a(byteArrayOf(), 145)) as WebComponent.Injector? ?: return
        // Injection runs before setTitle so that any value it sets on title is the one shown;
        // otherwise the empty default appears.
        injector.injectToolBarFragment(this)

        requireBinding().toolbar.setTitle(title)
        // The activity is null-checked because the click can arrive after the fragment has been
        // detached.
        requireBinding().toolbar.setNavigationOnClickListener { activity?.finish() }
    }
}
