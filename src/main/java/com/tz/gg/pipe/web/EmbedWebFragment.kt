/*
 * Routed fragment that shows a toolbar with a back action and hosts a child web page fragment
 * built through ARouter. Injection must run first, because the toolbar title and the child's URL
 * and script arguments are read from the injected fields. The child is added only on a fresh
 * start.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.PageFragment
import com.tz.gg.pipe.o.EmbedWebBinding
import app.strings.StringDecoderA
import app.strings.StringDecoderB

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseFragment<EmbedWebBinding>() {
    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): EmbedWebBinding {
        return EmbedWebBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills title, webUrl and extJs from the arguments. It must run before the lines below
        // read them.
        ARouter.getInstance().inject(this)
        requireBinding().toolbar.title = title
        // Does nothing when the host activity is not a BaseActivity.
        requireBinding().toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity)?.navigateUp()
        }
        // a restored page keeps the web page that its child manager brings back
        if (savedInstanceState != null) return

        // Casting the navigation result throws if the route yields null or a non-PageFragment.
        val webFragment = ARouter.getInstance()
                .build(StringDecoderA.decode(byteArrayOf(), 28))
                .withString(StringDecoderB.decode(byteArrayOf(), 184), webUrl)
                .withString(StringDecoderB.decode(byteArrayOf(), 35), extJs)
                .navigation() as PageFragment
        val transaction = childFragmentManager.beginTransaction()
        // The tag lets the child be found again in childFragmentManager.
        transaction.add(requireBinding().container.id, webFragment, StringDecoderB.decode(byteArrayOf(), 118))
        transaction.commit()
    }

    /**
     * Only calls super and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
