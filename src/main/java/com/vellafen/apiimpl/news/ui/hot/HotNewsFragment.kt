/*
 * Builds a plain vertical list from the hot items the widget provider holds, with one TextView per
 * item. The list is built once per view creation, so later changes to the items show only after
 * the view is created again.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import search.page.entry.SearchLauncher

/** The hot list of the widget as a page: one row per hot item; a tapped row searches for it. */
class HotNewsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // A null item list becomes empty, giving a page with no rows.
        HotWidgetProvider.getEntity().itemList().orEmpty().forEachIndexed { i, item ->
            list.addView(TextView(requireContext()).apply {
                text = item.title
                // The row's index i goes to the search launcher together with the title, which is
                // passed twice.
                setOnClickListener { SearchLauncher.launch(requireContext(), item.title, item.title, i) }
            })
        }
        return list
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_TYPE = "type"

        fun newInstance(title: String, type: String): HotNewsFragment = HotNewsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_TYPE, type)
            }
        }
    }
}
