/*
 * Shows a policy consent dialog that cannot be cancelled, with its layout bound to a
 * PolicyViewModel shared at activity scope. createBinding inflates the layout and wires the two
 * buttons. onActivityCreated then attaches the view model, refreshes its texts, enables link taps
 * and fills the item list. Agreeing stores the current time in AppPrefs and TimeGate, stops
 * PipeRouter and dismisses with a positive result; disagreeing only dismisses with a negative
 * result. Each button tracks an event through EventDispatcher before acting.
 */
package com.vellafen.openlib.ui.policy

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.adapter.BaseRecyclerAdapter
import com.dn.vi.app.base.adapter.BindingViewHolder
import com.dn.vi.app.base.app.ScreenInfo
import com.dn.vi.app.scaffold.BindingDialogFragment
import com.vellafen.openlib.databinding.DialogPolicyBinding
import com.vellafen.openlib.databinding.ItemPolicyBinding
import com.vellafen.openlib.storage.AppPrefs
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.TimeGate
import com.tz.gg.pipe.core.PipeRouter
import kotlin.math.roundToInt

class PolicyDialog : BindingDialogFragment() {

    /**
     * Scoped to the host activity, so the same provider returns this instance to other users in
     * that activity; lazy defers the lookup until requireActivity can succeed.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PolicyViewModel::class.java)
    }

    /**
     * Assigned in createBinding, which must run before onActivityCreated reads it.
     */
    private lateinit var binding: DialogPolicyBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.track(e.b.a.a.a.a.a(byteArrayOf(), 76))
        binding.viewModel = viewModel
        viewModel.refresh()
        // Without this movement method, the ClickableSpans that the view model puts into the
        // content text would not receive taps.
        binding.contentView.movementMethod = LinkMovementMethod.getInstance()
        // Each type string becomes a LegalItem through LegalItemFactory.forType, keeping array
        // order.
        val items = arrayOf<String>().map { type ->
            LegalItemFactory.forType(type)
        }
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemList.adapter = ItemAdapter(requireContext(), items.toMutableList())

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it ends only through one of
        // the two buttons.
        isCancelable = false
    }

    /**
     * Eighty percent of the screen width, rounded: a 1080 px screen gives 864 px.
     */
    override fun getDialogWidth(): Int = (ScreenInfo.screenWidth() * 0.8f).roundToInt()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogPolicyBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener {
            EventDispatcher.track(e.b.a.a.a.a.a(byteArrayOf(), 70))
            setResult(DialogInterface.BUTTON_POSITIVE)
            // One timestamp is written to both stores, so they hold the same value.
            System.currentTimeMillis().also {
                AppPrefs.getInstance().timestampD = it
                TimeGate.lastTimestamp = it
            }
            PipeRouter.stop()

            // Allows dismissal even after the host state has been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
        binding.disagreeButton.setOnClickListener {
            EventDispatcher.track(e.b.a.a.a.b.a(byteArrayOf(), 135))
            setResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        return binding
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


    class ItemViewHolder(binding: ItemPolicyBinding) : BindingViewHolder<LegalItem, ItemPolicyBinding>(binding) {
        override fun bind(item: LegalItem, position: Int) {
            binding.item = item
            binding.executePendingBindings()
        }

    }

    class ItemAdapter(context: Context, list: MutableList<LegalItem>?) : BaseRecyclerAdapter<ItemViewHolder, LegalItem>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemPolicyBinding.inflate(layoutInflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A null item is skipped, which leaves the holder's previous binding in place.
            getItem(position)?.let { holder.bind(it, position) }
        }

    }

    companion object {

        fun newInstance(): PolicyDialog {
            return PolicyDialog().apply {
                arguments = Bundle()
            }
        }
    }
}
