package androidx.appcompat.widget.refresh.recycler

import com.drakeet.multitype.MultiTypeAdapter

/** A multi-type adapter over a list of its own that callers replace or extend. */
class XMultiTypeAdapter : MultiTypeAdapter() {

    val realList: MutableList<Any> = ArrayList()

    init {
        items = realList
    }

    fun setList(list: List<Any>) {
        realList.clear()
        realList.addAll(list)
        notifyDataSetChanged()
    }

    fun addList(list: List<Any>) {
        val start = realList.size
        realList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
