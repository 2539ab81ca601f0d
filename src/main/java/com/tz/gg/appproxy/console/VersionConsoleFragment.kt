/*
 * Builds the rows of a console screen from app assets and an XML-backed config loader. loadItems
 * lists the names under an asset directory and reads the loader's items, both on the IO
 * dispatcher. When the loader has items, two rows are added that read single values from it,
 * followed by one row per asset name. Each row produces its text later, through fetchText. The
 * lateinit binding is set in createBinding, which must run before getRecyclerView or
 * onActivityCreated read it.
 */
package com.tz.gg.appproxy.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConstants
import app.device.XmlConfigLoader
import com.tz.gg.appproxy.databinding.ConsoleBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionConsoleFragment : AbsConsoleFragment() {


    companion object Factory {
        /**
         * The arguments bundle stays empty, so the fragment takes no parameters.
         */
        fun newInstance(): VersionConsoleFragment {
            var fragment = VersionConsoleFragment()
            var args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    private lateinit var binding: ConsoleBinding


    public override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()

        val versions = withContext(Dispatchers.IO)
        {
            activity.assets.list(AppConstants.versionAssetDir())
        }
        // Capacity is the two loader rows plus one per asset name, with a null listing counted as
        // zero; three assets give 5.
        val items = ArrayList<ConsoleItem>(2 + (versions?.size ?: 0))
        val loader = XmlConfigLoader.create(
            app.core.util.text.decoding.StringDecoder.decryptString(ByteArray(0), 128),
            app.core.util.text.decoding.StringDecoder.decryptString(ByteArray(0), 11)
        )

        val config = withContext(Dispatchers.IO)
        {
            loader.getItems()
        }
        // The two loader rows are added only when getItems returned something non-null and
        // non-empty.
        if (!config.isNullOrEmpty()) {
            addItem(items, ResourceItem(
                app.core.util.text.decoding.StringDecoder.decryptString(ByteArray(0), 51),
                loader, app.core.util.text.decoding.StringDecoder.decryptString(ByteArray(0), 98)))
            addItem(items, ResourceItem(
                app.strings.AltStringDecoder.decryptString(ByteArray(0), 182),
                loader, app.core.util.text.decoding.StringDecoder.decryptString(ByteArray(0), 212)))
        }
        // A null asset listing adds no rows here.
        versions?.forEach {
            addItem(items, SplitHeaderItem(it))
        }
        return items
    }

    /**
     * A row that shares the loader and looks up its key again on every fetchText call.
     */
    private class ResourceItem : SimpleConsoleItem {
        private val resource: XmlConfigLoader
        private val key: String

        constructor(title: CharSequence, resource: XmlConfigLoader, key: String) : super(title) {
            this.resource = resource
            this.key = key
        }


        override suspend fun fetchText(): CharSequence {
            return resource.getValue(key)
        }
    }

    private class SplitHeaderItem : SimpleConsoleItem {

        constructor(title: CharSequence) : super(title) {
        }


        // For "name-value" the part before the first '-' becomes the title and the rest is shown.
        override suspend fun fetchText(): CharSequence {
            // Only the first '-' splits: "a-b-c" gets the title "a" and the text "b-c". A second
            // call finds no '-' in the shortened title and returns description instead.
            var breakIndex = title.indexOf('-')
            if (breakIndex != -1) {
                var result = title.subSequence(breakIndex + 1, title.length)
                title = title.subSequence(0, breakIndex)
                return result
            }
            else {
                return description
            }
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The binding is kept so getRecyclerView and onActivityCreated can reach it; reading it
        // before this runs throws.
        binding = ConsoleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after super, once the view and its binding exist in the fragment lifecycle.
        binding.setText(app.core.util.text.decoding.StringDecoder.decryptString(ByteArray(0), 196))
    }

}
