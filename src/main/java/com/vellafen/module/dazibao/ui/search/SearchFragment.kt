/*
 * Runs the search screen. It binds SearchViewModel, restores a stored keyword and shows hot search
 * words as a wrapping list of tags. The keyboard action, the search button, the clear button and a
 * tapped hotword all end in viewModel.submitSearch, which is given the host SearchActivity. Each
 * of these does nothing when the fragment is not hosted by a SearchActivity.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.strings.StringDecoderA
import com.dn.vi.app.base.adapter.MultiTypeAdapter as BaseAdapter
import com.dn.vi.app.base.app.AppTheme
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.Navigator
import com.dn.vi.app.base.data.Resource
import com.dn.vi.app.base.helper.AppStorage
import com.dn.vi.app.base.view.drawable.DividerDrawable
import com.dn.vi.app.base.view.ViewUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.vellafen.api.model.Callback
import com.vellafen.module.dazibao.databinding.SearchBinding

class SearchFragment : BaseFragment<SearchBinding>() {
    /**
     * Holds the hotword list; initViews registers SearchKeywordAdapter for SearchKeyword items,
     * and the hotwords observer fills it.
     */
    private val adapter = BaseAdapter()
    /**
     * Scoped to the activity, so every fragment of that activity shares one ViewModel. Being lazy,
     * it calls requireActivity only on first use, after the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchBinding {
        return SearchBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        // The as? cast gives null for a missing or non-text value. Together with the isNullOrEmpty
        // check, this keeps an empty stored value from overwriting the current keyword.
        val stored = AppStorage.instance.get(StringDecoderA.decryptString(byteArrayOf(), 175)) as? CharSequence
        if (!stored.isNullOrEmpty()) {
            viewModel.searchKeyword.value = stored
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Only Success
        // replaces the list; Loading and Error leave what is shown.
        viewModel.hotwordsSource.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    adapter.submitList(result.data)
                }
                is Resource.Error -> {

                }
            }
        }

        viewModel.loadHotwords()
    }

    override fun initViews() {
        super.initViews()
        // Enter, Search and Done all go through the search button's click, so there is one search
        // path. Returning true consumes every action, even unmatched ones.
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                binding.searchButton.performClick() // 触发搜索
            }
            true
        }
        binding.backButton.setOnClickListener { (activity as? Navigator)?.back() }
        binding.searchButton.setOnClickListener {
            // Trims before checking, so a null keyword or whitespace-only input does nothing,
            // while "  cat " submits "cat".
            viewModel.searchKeyword.value?.trim()?.let {
                if (it.isEmpty()) return@setOnClickListener
                val activity = (activity as? SearchActivity) ?: return@setOnClickListener
                viewModel.submitSearch(it.toString(), activity)
            }

        }

        // Submits an empty string directly, skipping the emptiness check the search button
        // applies.
        binding.clearButton.setOnClickListener {
            val activity = (activity as? SearchActivity) ?: return@setOnClickListener
            viewModel.submitSearch("", activity)
        }

        // initialize adapter
        adapter.register(
            SearchKeyword::class,
            SearchKeywordAdapter(
                object : Callback<SearchKeyword> {
                    // Submits the tapped keyword as is; searchKeyword is not changed here.
                    override fun accept(t: SearchKeyword) {
                        val activity = (activity as? SearchActivity) ?: return
                        viewModel.submitSearch(t.keyword, activity)
                    }
                }
            ))


        // A row layout with wrapping lets the tags flow onto new lines. The themed divider
        // drawable spaces them, and clipToPadding false lets items draw into the padding.
        binding.hotwordsList.apply {
            val layout = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
            layoutManager = layout
            val decoration = FlexboxItemDecoration(requireContext())
            decoration.setDrawable(DividerDrawable(AppTheme.palette.dividerColor()))
            addItemDecoration(decoration)
            clipToPadding = false
            adapter = this@SearchFragment.adapter
        }
    }

    /**
     * Posting runs the work on a later pass of the view's message queue. The cursor moves to the
     * end of existing text first, so for "hello" the selection goes to 5. Then the input takes
     * focus and the keyboard opens.
     */
    fun focusSearchInput() {
        binding.searchInput.post {
            val length = binding.searchInput.text?.length ?: 0
            if (length > 0) {
                binding.searchInput.setSelection(length)
            }
            binding.searchInput.requestFocus()
            ViewUtils.showKeyboard(binding.searchInput)
        }
    }

    companion object {
        fun newInstance(): SearchFragment {

            val args = Bundle()

            val fragment = SearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
