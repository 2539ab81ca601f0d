/*
 * Runs the screen where a cut-out portrait is placed as a movable sticker over a chosen
 * background, then saved and shared. The launch extras give a background URL, a title and a source
 * image path. The path moves through view-model steps: compress, segment the portrait, then add
 * the portrait as a sticker. A horizontal list of backgrounds is kept in step with a TabLayout of
 * background types through a map from group index to a position range. Saving runs only after an
 * ad dialog closes, and then swaps the edit bars for a result bar.
 */
package com.mc.cpyr.molule_change_background.view.activity

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mc.cpyr.molule_change_background.adapter.OnItemClickListener
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_camera.dialog.ConfirmDialog
import com.mc.cpyr.lib_camera.dialog.CutoutFailedDialog
import com.mc.cpyr.lib_camera.dialog.ThemedDialogFragment
import com.mc.cpyr.lib_camera.network.ImgInfo
import com.mc.cpyr.lib_camera.network.ImgList
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.util.CameraLog
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.viewmodel.ChangeBgMainViewModel
import com.mc.cpyr.lib_common.state.ResourceError
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.molule_change_background.BackgroundAdLoader
import com.mc.cpyr.molule_change_background.R
import com.mc.cpyr.molule_change_background.adapter.BackgroundAdapter
import com.mc.cpyr.molule_change_background.databinding.ActivityChangeBgEditBinding
import com.mc.cpyr.molule_change_background.sticker.StickerDrawable
import com.mc.cpyr.molule_change_background.sticker.StickerView
import com.mc.cpyr.molule_change_background.view.dialog.BgShareDialog
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import com.mc.cpyr.molule_change_background.gallery.ChangeBgEditViewModel
import com.vellafen.admodule.nativead.HighlightTitleAdView
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.vellafen.openlib.click.setDebouncedClickListener
import com.vellafen.openlib.system.WindowStyler
import com.vellafen.openlib.ui.ad.AdDialogController
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.pipe.EventTracker
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/change/background/edit")
class ChangeBgEditActivity: BaseActivity() {
    /**
     * Set in initParams, which runs before initView, so every handler registered from initView can
     * use it.
     */
    private lateinit var binding: ActivityChangeBgEditBinding

    private var requestCode:Int = 0
    private var sourceType:Int = 0

    /**
     * True from the moment a finger touches the list until a tab is selected; only while it is
     * true do list scrolls move the tab indicator, so tab-driven scrolls cannot select tabs in
     * turn.
     */
    private var userScrolling = false
    /**
     * Set with lastScrollPosition when scrollToGroup has to jump to an off-screen position; the
     * next scroll-state change runs scrollToGroup again for that target.
     */
    private var pendingScroll = false
    private var lastScrollPosition = 0
    /**
     * Written on each user-driven scroll with the first visible adapter position.
     */
    private var firstVisiblePosition = 0
    private lateinit var imageUrl:String

    private lateinit var pageTitle:String
    private lateinit var sourcePath:String
    private lateinit var tabAdapter: BackgroundAdapter
    /**
     * Scoped to this activity through NewInstanceFactory and created on first access; it supplies
     * the background list and the type names used for tabs.
     */
    private val cameraViewModel: ChangeBgMainViewModel by lazy{
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ChangeBgMainViewModel::class.java]
    }

    /**
     * Drives the portrait pipeline and the current background image and title.
     */
    private val bgViewModel: ChangeBgEditViewModel by lazy{
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ChangeBgEditViewModel::class.java]
    }

    /**
     * Starts at -1 so the first click on any position counts as a new selection.
     */
    private var selectedIndex = -1


    private var groupRanges: HashMap<Int, List<Int>> = hashMapOf() // 分组下标 -> [起始下标, 结束下标)
    private val linearLayoutManager:LinearLayoutManager by lazy{
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
    }
    private var items: MutableList<ImgInfo> = arrayListOf()
    private val stickerView: StickerView by lazy{
        binding.stickerView
    }
    private val loadingDialog: ThemedDialogFragment by lazy{
        ThemedDialogFragment()
    }
    /**
     * Call order matters: setupRecycler must create tabAdapter before observeData, whose observer
     * calls tabAdapter.setList. imageLoadHandle reads imageUrl, so initParams must have found
     * intent extras.
     */
    override fun initView() {
        WindowStyler.setFullScreen(window)
        window.decorView.systemUiVisibility = (
                // 内容延伸至状态栏，并使用深色状态栏图标
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        EventReporter.reportEditPageShow()
        // Leaves the sticker editable at first; locking is used only while the result bar is
        // shown.
        stickerView.setLocked(false)
        stickerView.setConstrained(true)
        btnClickHandle()

        imageLoadHandle()
        setupRecycler()
        observeData()
    }

    /**
     * Back acts on the layout state. While the result layout is visible it leaves the page
     * directly. While it is invisible, that is during editing, it asks first. If resultLayout is
     * GONE, back does nothing.
     */
    private fun btnClickHandle() {
        binding.backButton.setDebouncedClickListener {
            if (binding.resultLayout.visibility == View.VISIBLE){
                EventReporter.reportResultBack()
                finish()
            }else if (binding.resultLayout.visibility == View.INVISIBLE){
                EventReporter.reportEditBack()
                showQuitDialog(
                    getString(R.string.quit_edit_title),
                    getString(R.string.quit_edit_content)
                )
            }
        }

        binding.editBar.cancelText.setDebouncedClickListener {
            EventReporter.reportCancelClick()
            showQuitDialog(
                getString(R.string.quit_edit_title),
                getString(R.string.quit_edit_content)
            )
        }
        binding.editBar.galleryButton.setDebouncedClickListener {
            EventReporter.reportReplacePortraitClick()
            GalleryDialogFragment.newInstance(
                e.b.a.a.a.b.a(byteArrayOf(), 59)
            ).showForResult(
                supportFragmentManager,
                e.b.a.a.a.a.a(byteArrayOf(), 62)
            ).subscribe { }
        }
        // The save runs only from the ad dialog's callback, that is, after the ad dialog reports
        // CLOSE.
        binding.editBar.saveButton.setDebouncedClickListener {
            EventReporter.reportSaveClick()
            EventReporter.reportSaveAdShow()
            showConfirmDialog(
                e.b.a.a.a.a.a(byteArrayOf(), 186)
            ) {
                uiScope().launch {
                    // The sticker view's combined bitmap is published to bitmapLiveData before it
                    // is written to the gallery, so it is published whether or not the write
                    // succeeds.
                    stickerView.createBitmap().apply {
                        bgViewModel.bitmapLiveData.postValue(this)
                        var saveResult = ImageUtils.saveToGallery(this@ChangeBgEditActivity, this)
                        // On success both edit bars are hidden and the result layout is shown. An
                        // ad is loaded into the result bar and the sticker is locked, so the saved
                        // composition cannot be moved while it is on display.
                        if (saveResult){
                            binding.editTopLayout.visibility = View.INVISIBLE
                            binding.editBottomLayout.visibility = View.INVISIBLE
                            binding.resultLayout.visibility = View.VISIBLE
                            BackgroundAdLoader.loadAd(
                                binding.resultBar.adContainer,
                                e.b.a.a.a.b.a(byteArrayOf(), 1),
                                HighlightTitleAdView(true),
                                this@ChangeBgEditActivity
                            )
                            stickerView.setLocked(true)
                            Toast.makeText(
                                AppContextHolder.context,
                                e.b.a.a.a.a.a(byteArrayOf(), 82),
                                Toast.LENGTH_SHORT
                            ).show()
                        }else{
                            Toast.makeText(
                                AppContextHolder.context,
                                e.b.a.a.a.a.a(byteArrayOf(), 142),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            }
        }
        // Reverses the success branch of save: restores the edit bars, hides the result layout and
        // unlocks the sticker.
        binding.resultBar.continueEditButton.setDebouncedClickListener {
            EventReporter.reportContinueEditClick()
            binding.editTopLayout.visibility = View.VISIBLE
            binding.editBottomLayout.visibility = View.VISIBLE
            binding.resultLayout.visibility = View.INVISIBLE
            stickerView.setLocked(false)
        }
        binding.resultBar.shareButton.setDebouncedClickListener {
            CameraLog.logger.debug(e.b.a.a.a.b.a(byteArrayOf(), 142) + AppProxy.getChannel())
            // Sharing depends on the app channel. For one channel the share dialog opens; for
            // every other channel only a message is shown.
            if (AppProxy.getChannel() == e.b.a.a.a.b.a(byteArrayOf(), 20)){
                EventReporter.reportShareClick()
                BgShareDialog.newInstance().
                showForResult(supportFragmentManager, e.b.a.a.a.a.a(byteArrayOf(), 168))
            }else{
                MessageHelper.show(
                    e.b.a.a.a.b.a(byteArrayOf(), 137)
                )
            }
        }
    }

    /**
     * Sets up the image pipeline. The first background comes from the launch URL. Later
     * backgrounds arrive through imageLiveData, posted on list clicks. Each one is loaded with the
     * current drawable as placeholder and without animation, so the old picture stays until the
     * new one is ready. A failed load shows the default background.
     */
    private fun imageLoadHandle() {
        MainScope().launch {
            Glide.with(this@ChangeBgEditActivity)
                .load(imageUrl)
                .into(binding.backgroundImage)
        }

        bgViewModel.imageLiveData.observe(this) {
            MainScope().launch {
                Glide.with(this@ChangeBgEditActivity)
                    .load(it)
                    .dontAnimate()
                    .placeholder(binding.backgroundImage.drawable)
                    .error(R.drawable.ic_background_default)
                    .into(binding.backgroundImage)
            }
        }
        bgViewModel.nameLiveData.observe(this) {
            binding.titleText.text = it
        }
        // The source path posted in initParams arrives here; the activity registers this observer
        // afterwards. This starts the cut-out: a loading dialog appears and the image is
        // compressed, with the result delivered to resultLiveData.
        bgViewModel.messageLiveData.observe(this) { msg ->
            EventReporter.reportCutoutStart()
            CameraLog.logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 0))
            showLoadingDialog()
            bgViewModel.compressImage(this@ChangeBgEditActivity, msg, 0, -1)
        }

        // Only a successful compression goes on to portrait segmentation, which uses the
        // compressed file's path.
        bgViewModel.resultLiveData.observe(this) { result ->
            if (result != null && result.isSuccess()) {
                bgViewModel.segmentPortrait(result.data?.path!!)
            }
        }
        // The loading dialog is dismissed for every segmentation outcome. A non-empty result is
        // loaded as a rotated bitmap and added as a sticker, and return@observe then skips the
        // failure log below.
        bgViewModel.portraitLiveData.observe(this) { m1 ->
            //出人像
            dismissLoading()
            if (!m1.isNullOrEmpty()) {
                CameraLog.logger.debug(e.b.a.a.a.b.a(byteArrayOf(), 8))
                ImageUtils.loadRotatedBitmap(m1).let {
                    val drawable = BitmapDrawable(resources, it)
                    stickerView.addSticker(StickerDrawable(drawable))
                    return@observe
                }
            }
            CameraLog.logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 127))
        }
        // Only ResourceError values are handled: loading is dismissed and a cut-out failure dialog
        // is shown. Any answer other than the positive button reopens the gallery picker.
        bgViewModel.errorLiveData.observe(this) { result ->
            if (result is ResourceError) {
                CameraLog.logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 160) + result.message)
                dismissLoading()
                CutoutFailedDialog.newInstance()
                    .showForResult(supportFragmentManager, e.b.a.a.a.b.a(byteArrayOf(), 167))
                    .subscribeBy(onNext = { action ->
                        if (action != DialogInterface.BUTTON_POSITIVE) {
                            GalleryDialogFragment.newInstance(
                                e.b.a.a.a.b.a(byteArrayOf(), 170)
                            ).showForResult(
                                supportFragmentManager,
                                e.b.a.a.a.b.a(byteArrayOf(), 255)
                            ).subscribe { }
                        }
                    })
            }
        }
    }
    private fun dismissLoading() {
        loadingDialog.dismiss()
    }
    /**
     * Each list result replaces the adapter's data and rebuilds groupRanges, so the
     * tab-to-position lookups always match the list currently shown.
     */
    private fun observeData() {
        cameraViewModel.resultLive.observe(this) {
            Log.d(e.b.a.a.a.a.a(byteArrayOf(), 160), e.b.a.a.a.a.a(byteArrayOf(), 234) + it.imgArr.getOrNull(0) + " ")
            tabAdapter.setList(it.imgArr)
            //构造分组插值,给tablayout用
            groupRanges = groupByType(it)
        }
        cameraViewModel.typeNames.observe(this){
            addTabs(it)
        }
    }
    /**
     * Appends one tab per type name in the given order and registers a selection listener. Tab
     * position is used directly as the group key in groupRanges. So the name order has to match
     * the order in which types first appear in the image list.
     */
    private fun addTabs(type:List<String>) {
        type.forEach {
            val tab = binding.backgroundPanel.tabLayout.newTab()
            tab.text = it  // Set the text for the tab
            binding.backgroundPanel.tabLayout.addTab(tab)  // Add the tab to the TabLayout
        }
        // 设置tab切换监听事件
        binding.backgroundPanel.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // 覆写onTabSelected()方法
            override fun onTabSelected(tab: TabLayout.Tab?) {
                EventReporter.reportTabClick()
                if (tab != null) {
                    EventTracker.onEvent(
                        e.b.a.a.a.b.a(byteArrayOf(), 228),
                        mapOf(e.b.a.a.a.a.a(byteArrayOf(), 179) to tab.text.toString())
                    )
                }
                //点击事件不会干扰滑动事件
                userScrolling = false

                var index = tab?.position!!
                CameraLog.logger.debug("")
                //找到该分组的区间
                groupRanges.filterKeys { it == index }.onEach { (k, v) ->
                    CameraLog.logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 171) + v[0])
                    binding.backgroundPanel.backgroundList.scrollToPosition(v[0])  // RecyclerView
                }
            }
            // 覆写onTabUnselected()方法
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // 覆写onTabReselected()方法
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
    /**
     * Sets up the background list: a horizontal layout, snapping to one item at a time, a click
     * handler that changes the background, and scroll handling that keeps the tab row in step with
     * what the user sees.
     */
    private fun setupRecycler() {
        tabAdapter = BackgroundAdapter(items)
        binding.backgroundPanel.backgroundList.adapter = tabAdapter
        binding.backgroundPanel.backgroundList.layoutManager = linearLayoutManager
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.backgroundPanel.backgroundList)  // Attach LinearSnapHelper to RecyclerView
        tabAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                CameraLog.logger.debug(e.b.a.a.a.b.a(byteArrayOf(), 78) + position)
                // Clicking the already selected item again does nothing. A new selection marks the
                // position in the adapter and redraws all rows so the mark moves. It then posts
                // the item's URL and name, which imageLoadHandle's observers turn into the new
                // background and title.
                if (selectedIndex != position) {
                    EventReporter.reportBackgroundClick()
                    EventTracker.onEvent(
                        e.b.a.a.a.a.a(byteArrayOf(), 17),
                        mapOf(e.b.a.a.a.a.a(byteArrayOf(), 150) to items[position].name)
                    )
                    //非重复点击的时候需要对imageView渲染出来
                    (adapter as BackgroundAdapter).setSelectedPosition(position)
                    selectedIndex = position
                    adapter.notifyDataSetChanged()
                    bgViewModel.imageLiveData.postValue(items[position].url)
                    bgViewModel.nameLiveData.postValue(items[position].name)
                }
            }
        })
        binding.backgroundPanel.backgroundList.setOnTouchListener(View.OnTouchListener { _, event ->
            // 点击互斥
            if (event.action == MotionEvent.ACTION_DOWN) {
                userScrolling = true
            }
            // Returning false leaves the touch unconsumed, so the list still scrolls and handles
            // clicks normally.
            false // 返回 false，让 RecyclerView 继续处理其他事件
        })

        binding.backgroundPanel.backgroundList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Finishes a deferred scrollToGroup: once the jump to an off-screen target changes
                // the scroll state, the target is checked again. It is now on screen, so it can be
                // aligned.
                if (pendingScroll) {
                    pendingScroll = false
                    scrollToGroup(linearLayoutManager, recyclerView, lastScrollPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (userScrolling){
                    // This is to handle the scenario when user manually scrolls, no predefined boundaries
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    //遍历区间，找到当前区间
                    groupRanges.filterValues { it[0] < lastVisibleItem && it[1] > lastVisibleItem }
                        .onEach { (k, _) ->
                            CameraLog.logger.debug(e.b.a.a.a.b.a(byteArrayOf(), 88) + k)
                            binding.backgroundPanel.tabLayout.setScrollPosition(k, 0f, true)
                        }
                    firstVisiblePosition = firstVisibleItem
                }
            }
        })
    }

    /**
     * Reads the launch extras and posts the source path and title, which start the cut-out and set
     * the header. LiveData keeps the latest value, so observers registered later in initView still
     * receive these values. A missing string extra becomes the text "null" through toString.
     */
    override fun initParams(savedInstanceState: Bundle?) { // the framework's hook before initView
        super.initParams(savedInstanceState)
        binding =DataBindingUtil.setContentView(this, R.layout.activity_change_bg_edit)
        intent.extras?.apply {
            requestCode = getInt(e.b.a.a.a.b.a(byteArrayOf(), 235))
            CameraLog.logger.debug(e.b.a.a.a.b.a(byteArrayOf(), 102) + requestCode)
            sourceType = getInt(e.b.a.a.a.b.a(byteArrayOf(), 179))
            CameraLog.logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 54) + sourceType)

            imageUrl = getString(e.b.a.a.a.a.a(byteArrayOf(), 56)).toString()
            CameraLog.logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 111) + imageUrl)
            pageTitle = getString(e.b.a.a.a.a.a(byteArrayOf(), 217)).toString()
            CameraLog.logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 141) + pageTitle)
            sourcePath = getString(e.b.a.a.a.b.a(byteArrayOf(), 49)).toString()
            CameraLog.logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 149) + sourcePath)
            bgViewModel.messageLiveData.postValue(sourcePath)
            bgViewModel.nameLiveData.postValue(pageTitle)
        }
    }

    /**
     * Builds group index to [start, end) ranges from the group sizes, in the order each type first
     * appears. For types [A, A, B, B, B] the result is {0: [0, 2), 1: [2, 5)}. These ranges match
     * adapter positions only when items of the same type sit next to each other in imgArr.
     */
    private fun groupByType(imgList: ImgList): HashMap<Int, List<Int>> {
        return hashMapOf<Int, List<Int>>().apply {
            var index = 0
            var groupIndex = 0
            val groupedData = imgList.imgArr.groupBy { it.type }
            for ((type, items) in groupedData) {
                // Store the index range for the current type
                this[groupIndex++] = listOf(index, index + items.size)
                // Update the index for the next type
                index += items.size
            }
        }
    }

    /**
     * Brings targetIndex to the left edge in one of three ways. Take first = 3 and last = 8. A
     * target of 2 is a plain scrollToPosition. A target of 6 scrolls smoothly by the left offset
     * of child 3, which is the view at position 6. A target of 12 jumps first and leaves the
     * alignment to onScrollStateChanged.
     */
    fun scrollToGroup(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, targetIndex: Int) {
        // 获取当前屏幕可见的第一个和最后一个条目位置
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (targetIndex <= first) {
            // 直接跳转
            recyclerView.scrollToPosition(targetIndex)
        } else if (targetIndex <= last) {
            // 偏移跳转到目标索引位置
            recyclerView.smoothScrollBy(recyclerView.getChildAt(targetIndex - first).left, 0)
        } else {
            // 滚动到目标索引位置，可能需要等滚动完成
            recyclerView.scrollToPosition(targetIndex)
            // 记录目标位置，待滚动状态变化后再处理
            lastScrollPosition = targetIndex
            pendingScroll = true
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.showForResult(supportFragmentManager, e.b.a.a.a.b.a(byteArrayOf(), 35))
    }

    /**
     * Reports the dialog and shows a confirm dialog; the activity finishes for any answer other
     * than the positive button.
     */
    private fun showQuitDialog(
        title: String,
        content: String
    ) {
        EventReporter.reportQuitDialogShow()
        ConfirmDialog.newInstance(title, content)
            .showForResult(supportFragmentManager, e.b.a.a.a.a.a(byteArrayOf(), 153))
            .subscribeBy(onNext = { action ->
                if (action != DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            })
    }

    /**
     * Shows an ad dialog with the given text; confirmCallback runs only when the ad reports CLOSE,
     * and any other status runs nothing.
     */
    private fun showConfirmDialog(
        content: String,
        confirmCallback: () -> Unit
    ) {
        AdDialogController.showAd(content, supportFragmentManager, callback = Callback { status ->
            if (status == AdStatus.CLOSE) {
                confirmCallback.invoke()
            }
        })
    }

}
