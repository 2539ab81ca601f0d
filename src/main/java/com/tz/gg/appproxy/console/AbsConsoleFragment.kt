/*
 * Shows a dialog-sized list of console items that each load their own text in the background and
 * then refresh their own row. Subclasses supply the RecyclerView and build items through addItem,
 * which gives each item its index and the shared change listener. onActivityCreated loads the
 * items, attaches the adapter, layout manager and divider, then starts every item's execute in a
 * separate coroutine. A finished item calls notifyChanged, which reaches notifyItemChanged at its
 * stored position, and row clicks pass through the view holder to the item's onItemClick.
 */
package com.tz.gg.appproxy.console

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.adapter.BaseAdapter
import com.dn.vi.app.base.adapter.BaseViewHolder
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.ScreenHelper
import com.dn.vi.app.base.view.drawable.DividerDrawable
import com.dn.vi.app.scaffold.ScaffoldFragment
import com.tz.gg.appproxy.databinding.ConsoleItemBinding
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip

abstract class AbsConsoleFragment : ScaffoldFragment() {

    /**
     * Assigned inside the onActivityCreated coroutine before any item starts executing, which is
     * what lets itemChangeListener use it.
     */
    lateinit var adapter: BaseAdapter<ItemViewHolder, ConsoleItem>

    override fun dialogWidth(): Int {
        // 85% of the screen width, e.g. 1080 px gives 918 px.
        return (ScreenHelper.width().toFloat() * 0.85f).toInt()
    }

    override fun dialogHeight(): Int {
        val height = ScreenHelper.height()
        // Full screen height minus 48dp; with no context the fallback subtracts 48 raw pixels
        // instead.
        return height - (context?.dip(48) ?: 48)
    }

    protected abstract fun getRecyclerView(): RecyclerView

    // Refreshes the row of an item whenever the item reports a change.
    private val itemChangeListener = Consumer<ConsoleItem> { item ->
        item?.also {
            adapter.notifyItemChanged(it.position)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        scope().launch {

            // Items get a position and change listener only if they were built through addItem.
            val items = loadItems()
            adapter = ConsoleAdapter(requireContext(), items)
            val recyclerView = getRecyclerView()
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter

            val divider = DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
            val dividerDrawable = DividerDrawable(1)
            dividerDrawable.setColor(0xffe9e9e9.toInt())
            divider.setDrawable(dividerDrawable)
            recyclerView.addItemDecoration(divider)

            // Each item runs in its own coroutine after the adapter is attached, so a slow item
            // does not hold up the others and every change notification finds the adapter in
            // place.
            for (item in items) {
                scope().launch {
                    item.execute()
                }
            }
        }

    }

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>


    private class ConsoleAdapter(context: Context, items: List<ConsoleItem>) :
        BaseAdapter<ItemViewHolder, ConsoleItem>(
            context, items
        ) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position).also {
                if (it != null) {
                    // A null item leaves the row unbound.
                    holder.bind(it, position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                ConsoleItemBinding.inflate(
                    inflater, parent, false
                )
            )
        }


    }

    class ItemViewHolder(binding: ConsoleItemBinding) :
        BaseViewHolder<ConsoleItem, ConsoleItemBinding>(
            binding
        ), View.OnClickListener {
        override fun bind(data: ConsoleItem, position: Int) {
            binding.item = data
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            val pos = adapterPosition
            // Skips clicks on rows that are being removed or not yet laid out, whose adapter
            // position is NO_POSITION.
            if (pos != RecyclerView.NO_POSITION) {
                binding.item?.onItemClick(v?.context, pos)
            }
        }
    }

    abstract class ConsoleItem(var title: CharSequence) {
        var description: CharSequence = ""
        private var cachedLabel = ""

        var listener: Consumer<ConsoleItem>? = null

        /**
         * Stays NO_POSITION until addItem sets it.
         */
        var position: Int = RecyclerView.NO_POSITION


        protected fun notifyChanged() {
            listener?.accept(this)
        }

        abstract suspend fun execute()

        open fun onItemClick(context: Context?, position: Int) {

        }

        protected fun getAppContext() = AppContextHolder.getContext()

        protected val context: Context get() = getAppContext()

        // Built once from the 1-based position and the title, then reused.
        fun getLabel(): String {

            // The cache is refreshed only while empty, so later changes to position or title do
            // not alter a label already built.
            if (cachedLabel.isEmpty()) {
                cachedLabel =
                    (position + 1).toString() + e.b.a.a.a.b.a(byteArrayOf(), 24) + title + ':'
            }
            return cachedLabel
        }
    }

    abstract class SimpleConsoleItem(title: CharSequence) : ConsoleItem(title) {

        override suspend fun execute() {
            // fetchText runs on the Default dispatcher; the result is stored and notifyChanged is
            // called back on the launching context.
            description = withContext(Dispatchers.Default) {
                fetchText()
            }
            notifyChanged()
        }

        abstract suspend fun fetchText(): CharSequence
    }


    fun addItem(items: MutableList<ConsoleItem>, item: ConsoleItem) {
        // The index the item is about to occupy, e.g. 0 for an empty list, matching the adapter
        // row it will fill.
        item.position = items.size
        item.listener = itemChangeListener
        items.add(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
