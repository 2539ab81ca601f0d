/*
 * Callback that feed view binders call when a bound row is tapped.
 */
package com.tz.gg.zz.nfs.feed

import android.view.View
import com.tz.gg.databinding.NodeItem

interface ItemClickListener {
    fun onItemClick(node: NodeItem, view: View)
}
