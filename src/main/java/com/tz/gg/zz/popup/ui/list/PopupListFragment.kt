/*
 * Shows a list of PopupTask rows whose content and state come from the activity-scoped
 * AdPopupViewModel. On view creation it logs a show event, sets the header and starts the view
 * model's popup sequence, whose boolean outcome is passed to the callback. It then observes three
 * LiveData streams. The result stream extends the header when its data is true, the item stream
 * replaces the adapter contents, and the position stream redraws one row. The sequence starts
 * before the observers register, but LiveData hands its latest value to each new observer.
 */
package com.tz.gg.zz.popup.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppStrings
import app.strings.StringDecoderA
import com.dn.vi.app.base.app.BaseFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.model.FragmentBoolCallback
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.zz.nfs.databinding.PopupListBinding
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.popup.ui.AdPopupViewModel
import com.tz.gg.zz.popup.ui.adapter.TitleItemBinder

class PopupListFragment : BaseFragment<PopupListBinding>() {
    private var callback: FragmentBoolCallback<Fragment, Boolean>? = null

    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[AdPopupViewModel::class.java]
    }

    /**
     * Built lazily with one binder, which maps PopupTask items to TitleItemBinder rows.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(PopupTask::class, TitleItemBinder())
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = PopupListBinding.inflate(inflater, container, false)

    override fun onViewCreated() {
        super.onViewCreated()
        EventDispatcher.logEvent(AppStrings.listShowEvent(), viewModel.requestParams)
        bindHeader()
        observeData()
    }

    private fun bindHeader() {
        requireBinding().headerText.text =
            "${AppStrings.listHeaderText()}${StringDecoderA.decode(byteArrayOf(), 9)}"
        viewModel.startPopupSequence { finishWithResult(it) }
    }

    private fun observeData() {
        with(requireBinding().recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) { apiResult ->
            val finished = apiResult.data == true
            // Only data equal to true counts as finished; null or false leaves the header
            // unchanged.
            if (finished) {
                requireBinding().headerText.text =
                    "${AppStrings.listHeaderText()}${StringDecoderA.decode(byteArrayOf(), 231)}${AppStrings.listDoneText()}"
            }
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            submitItems(items)
        }

        viewModel.positionLiveData.observe(viewLifecycleOwner) {
            // A null position becomes -1 and is skipped. An index must also lie inside the current
            // items, so position 2 with two items is ignored.
            val index = it ?: -1
            if (index >= 0 && adapter.items.size > index) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun submitItems(items: List<Any>) {
        // The adapter is attached on the first item list, so the RecyclerView has no adapter until
        // items arrive.
        if (requireBinding().recyclerView.adapter == null) {
            requireBinding().recyclerView.adapter = adapter
        }
        adapter.items = items
        // Every emission rebinds the whole list rather than diffing rows.
        adapter.notifyDataSetChanged()
    }

    /**
     * Called by the popup-sequence lambda and open to outside callers. The callback is cleared
     * after use, so only the first result is delivered.
     */
    fun finishWithResult(result: Boolean) {
        callback?.onResult(this, result)
        callback = null
    }

    companion object {
        init {
            StringDecoderA.decode(byteArrayOf(), 80)
        }

        fun newInstance(callback: FragmentBoolCallback<Fragment, Boolean>) =
            PopupListFragment().apply {
                this.callback = callback
            }
    }
}
