/*
 * Runs a phrase-guessing screen from a shared PhraseViewModel. Board emissions fill two
 * four-column grids, progress emissions update three styled counters, and award emissions fly coin
 * views toward the wallet. Each board emission restarts a five-second timer. When the timer ends,
 * a Lottie hint is placed over the icon of the answer the view model reports as matching, and that
 * item is enabled. Item taps are checked against WorkScheduler and then sent to submitAnswer. The
 * timer job and tip view are fragment state used by several observers, and onDestroyView cancels
 * and removes them.
 */
package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.AppContextHolder
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.utils.LottieOverlay
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.mc.cpyr.lib_common.utils.SpanStyler
import com.mc.cpyr.lib_common.utils.ViewMoveAnimator
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.PhraseIdsPair
import com.mc.cpyr.module_phrase.PhraseIdsTriple
import com.mc.cpyr.module_phrase.ui2.BindingFragment
import com.mc.cpyr.module_phrase.databinding.AbstractPhraseBinding
import com.mc.cpyr.module_phrase.model.PhraseItem
import com.mc.cpyr.module_phrase.ui.adapter.ItemAdapter
import com.mc.cpyr.module_phrase.ui.adapter.PhraseAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.AppProxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/phrase/new")
class PhraseFragment : BindingFragment<AbstractPhraseBinding>(), View.OnClickListener {

    /**
     * Obtained from the activity's ViewModelStore, so it outlives this fragment's view and is
     * shared with anything else in the activity requesting the same class.
     */
    private val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory())
            .get(PhraseViewModel::class.java)
    }
    private val tipPresenter: LottieOverlay by lazy {
        LottieOverlay()
    }

    /**
     * Created on the first board emission; later emissions only swap the list through setList,
     * keeping the same adapter on the recycler.
     */
    private var topAdapter: PhraseAdapter? = null
    private var bottomAdapter: ItemAdapter? = null
    private var delayJob: Job? = null
    /**
     * Written by updateRemainingText. It starts at Int.MAX_VALUE, so subtitle taps do nothing
     * until the first progress emission arrives.
     */
    private var remainingCount: Int? = Int.MAX_VALUE
    /**
     * Overlay view returned by attachTo, kept so dismissTip can detach it; null while no hint is
     * visible.
     */
    private var tipPopup: View? = null

    override val layoutId: Int get() = PhraseIdsTriple.phraseLayout

    /**
     * Layout managers are set before observeData, whose observers attach adapters to the same
     * recyclers.
     */
    override fun loadData() {
        Log.i(StringDecoderB.decryptString(byteArrayOf(), 97), StringDecoderA.decryptString(byteArrayOf(), 44))
        setupLayoutManagers()
        bindObservers()
        observeData()
        EventReporter.trackPhraseShow()
        AdManager.loadAd(StringDecoderA.decryptString(byteArrayOf(), 125), binding.frameContainer, this) { trackAdStatus(it) }
    }

    private fun setupLayoutManagers() {
        binding.categoryRecycler.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        binding.phraseRecycler.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        AppProxy.getAdEntity()
        if (AppProxy.isStarted) {
        }
    }

    private fun bindObservers() {
        CoinBankManager.getInstance().amountLiveData.observe(this) { binding.headerToolbar.setWalletBalance(it) }
        binding.headerToolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() {
                requireActivity().finish()
            }

            // The wallet tap is only announced as a local broadcast through the application
            // context; this fragment does no navigation itself.
            override fun onWalletClick() {
                LocalBroadcastManager.getInstance(AppContextHolder.context)
                    .sendBroadcast(Intent(StringDecoderA.decryptString(byteArrayOf(), 76)))
            }
        })
        binding.subtitleText.setOnClickListener(this)
    }

    private fun observeData() {
        // Every board emission, including the first, restarts the hint timer through
        // startDelayedRefresh.
        viewModel.board.observe(viewLifecycleOwner, Observer { data ->
            if (topAdapter == null) {
                topAdapter = PhraseAdapter(data.tags)
                binding.categoryRecycler.adapter = topAdapter
            } else {
                topAdapter?.setList(data.tags)
            }
            if (bottomAdapter == null) {
                bottomAdapter = ItemAdapter(data.items)
                binding.phraseRecycler.adapter = bottomAdapter
                bottomAdapter?.setOnItemClickListener(ItemClickHandler())
            } else {
                bottomAdapter?.setList(data.items)
            }
            startDelayedRefresh()
        })

        viewModel.progress.observe(viewLifecycleOwner, { case ->
            val version = case.second
            updateScoreText(version.minor)
            val quota = case.first
            // A negative remainder is shown as 0, for example limit 10 and used 12 gives -2,
            // displayed as 0.
            val remaining = quota.limit - quota.used
            updateCountText(if (remaining <= 0) 0 else remaining)
            // With a capacity of 3 the subtitle shows 2; a capacity of 5 or more gives 0 or less,
            // which switches to the fixed text and enables the subtitle tap.
            updateRemainingText(5 - quota.capacity)
        })

        viewModel.selectedPhrase.observe(viewLifecycleOwner, { case ->
            val key = case.weight?.toInt()
            if (key != null) {
                topAdapter?.notifyItemChanged(key)
            }
        })

        viewModel.awardType.observe(viewLifecycleOwner, { award ->
            resetState()
            // Award 1 starts five flying views from the hinted answer's icon, award 2 from
            // imageView; any other value only runs resetState.
            when (award) {
                1 -> {
                    val target = findAnchorView()
                    ViewMoveAnimator.startStaggered(
                        binding.relativeContainer,
                        target,
                        binding.headerToolbar.getWalletView(),
                        5,
                        null
                    )
                }
                2 -> {
                    ViewMoveAnimator.startStaggered(
                        binding.relativeContainer,
                        binding.imageView,
                        binding.headerToolbar.getWalletView(),
                        5,
                        null
                    )
                }
            }
        })

        viewModel.completedCount.observe(viewLifecycleOwner, { count ->
            if (count != 0 && count % 4 == 0) {
                AdManager.showAdWithCallback(StringDecoderA.decryptString(byteArrayOf(), 159), childFragmentManager) { handleAdStatus(it) }
            }
        })
    }

    private fun hasNetwork(): Boolean = WorkScheduler.isEnabled()

    /**
     * Status from the ad shown every fourth completion; ERROR shows the string resource
     * PhraseIdsPair.firstId.
     */
    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> ShowDispatcher.show()
            AdStatus.CLOSE -> resetState()
            AdStatus.ERROR -> MessageHelper.show(getString(PhraseIdsPair.firstId))
            else -> {}
        }
    }

    /**
     * Status of the ad loaded into frameContainer; it only reports events and leaves the UI
     * unchanged.
     */
    private fun trackAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.CLOSE -> EventReporter.trackAdReject()
            AdStatus.SHOW_SUCCESS -> EventReporter.trackAdContinue()
            else -> {}
        }
    }

    private fun updateScoreText(score: Int) {
        val target = score.toString()
        // The number is the only string passed to be highlighted, so just the figure gets the
        // parsed color inside the composed text.
        binding.bottomText.text = SpanStyler.highlightAllStyled(StringDecoderB.decryptString(byteArrayOf(), 37) + target + "", arrayOf(target), Color.parseColor(StringDecoderB.decryptString(byteArrayOf(), 45)), true)
    }

    private fun updateCountText(count: Int) {
        val target = count.toString()
        binding.titleText.text = SpanStyler.highlightAllStyled(StringDecoderB.decryptString(byteArrayOf(), 123) + target + "", arrayOf(target), Color.parseColor(StringDecoderA.decryptString(byteArrayOf(), 205)), true)
    }

    private fun updateRemainingText(remaining: Int) {
        // Stored before the text changes, so onClick sees the same value the subtitle shows.
        remainingCount = remaining
        if (remaining <= 0) {
            binding.subtitleText.text = StringDecoderA.decryptString(byteArrayOf(), 10)
        } else {
            val target = remaining.toString()
            binding.subtitleText.text = SpanStyler.highlightAllStyled(StringDecoderB.decryptString(byteArrayOf(), 63) + target + StringDecoderA.decryptString(byteArrayOf(), 193), arrayOf(target), Color.parseColor(StringDecoderA.decryptString(byteArrayOf(), 20)), true)
        }
    }

    override fun onClick(view: View?) {
        // Taps count only once remaining has reached zero; the view model then shows an ad and
        // advances.
        if (view == binding.subtitleText && remainingCount!! <= 0) {
            viewModel.showAdAndAdvance(requireActivity())
        }
    }

    private fun resetState() {
    }

    /**
     * Does nothing when findAnchorView finds no anchor. Otherwise it attaches the overlay and
     * enables the matching item, refreshing the grid at item.id, which serves as the adapter
     * position.
     */
    private fun showTip() {
        findAnchorView()?.also {
            tipPopup = tipPresenter.attachTo(binding.rootLayout, it)
            viewModel.findMatchingAnswer()?.also { item ->
                item.enabled = true
                bottomAdapter?.notifyItemChanged(item.id)
            }
        }
    }

    /**
     * The previous job is cancelled, so at most one hint timer is pending. The tip is dismissed at
     * the start and again before showTip, so only one overlay exists at a time.
     */
    fun startDelayedRefresh() {
        dismissTip()
        delayJob?.cancel()
        delayJob = scope().launch {
            delay(5000L)
            dismissTip()
            showTip()
        }
    }

    /**
     * Needs both a matching answer and a created bottom adapter; the icon is looked up by the
     * answer's id as its position.
     */
    private fun findAnchorView(): View? {
        val matching = viewModel.findMatchingAnswer() ?: return null
        val adapter = bottomAdapter ?: return null
        return adapter.getIconAt(binding.phraseRecycler, matching.id)
    }

    private fun dismissTip() {
        // Receives the current tip, possibly null; clearing the field means later calls pass null
        // instead of a detached view.
        tipPresenter.detach(tipPopup)
        tipPopup = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops a pending timer from calling showTip against a view that has been
        // destroyed.
        delayJob?.cancel()
        dismissTip()
    }

    override fun onResume() {
        super.onResume()
        resetState()
        // Sets ShowDispatcher to PHRASE on every resume.
        ShowDispatcher.setModel(Model.PHRASE)
    }

    inner class ItemClickHandler : ItemAdapter.OnItemClickListener {

        override fun onItemClick(view: View?, position: Int, item: PhraseItem?) {
            // The offline case returns before dismissTip, so the toast appears and any visible
            // hint stays.
            if (!hasNetwork()) {
                Toast.makeText(requireContext(), getString(PhraseIdsPair.secondId), Toast.LENGTH_SHORT).show()
                return
            }
            // Runs before the null-item check, so a tap with no item still removes the hint but
            // submits nothing.
            dismissTip()
            item ?: return
            EventReporter.trackAnswerClick()
            viewModel.submitAnswer(requireActivity(), item)
        }
    }
}
