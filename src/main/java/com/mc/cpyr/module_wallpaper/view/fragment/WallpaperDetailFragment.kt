/*
 * Shows a vertically paged list of wallpaper items passed in through the fragment arguments, and
 * lets the user preview, unlock and apply each one. initData reads the starting position and the
 * items, registers binders on the adapter, sets up the paging layout manager and wires the
 * progress button. The page listener then updates position and calls bindPageAt, which shows a
 * cover image or loads a video into the shared player. The position field drives isImageItem,
 * isVideoItem, the downloads and the apply step, so it must point at the current page before those
 * run. During unlock, video items are downloaded to a file, and applyWallpaper only opens the live
 * wallpaper picker once downloaded is true.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.dn.vi.app.base.adapter.ItemAdapter
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.ScreenSize
import com.mc.cpyr.lib_camera.PictureDirectory
import com.mc.cpyr.lib_camera.adapter2.FeedAdItemBinder
import com.mc.cpyr.lib_camera.adapter2.ImageItemBinder
import com.mc.cpyr.lib_camera.adapter2.ImageSize
import com.mc.cpyr.lib_camera.dialog.AdLoadingDialog
import com.mc.cpyr.lib_camera.dialog.ProgressDialogFragment
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.model.CameraSettings
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.widget.FingerGuideLayout
import com.mc.cpyr.lib_common.dialog.NetworkGatedDialog
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.ui.dpToPx
import com.mc.cpyr.module_player.AmazingVideoPlayer
import com.mc.cpyr.module_player.PlayState
import com.mc.cpyr.module_player.PlayerState
import com.mc.cpyr.module_wallpaper.R
import com.mc.cpyr.module_wallpaper.dialog.WallpaperDialog
import com.mc.cpyr.module_wallpaper.databinding.WallpaperDetailBinding
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperPreviewViewModel
import com.mc.cpyr.module_wallpaper.service.VideoWallpaper
import com.mc.cpyr.module_wallpaper.view.widget.PageListener
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import com.mc.cpyr.module_wallpaper.view.widget.WallpaperInfoPopupWindow
import com.vellafen.openlib.click.setDebouncedClick
import com.vellafen.openlib.ui.ad.AdDialogController
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.AppProxy
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/wallpaper/detail")
class WallpaperDetailFragment : BaseFragment<WallpaperDetailBinding>() {

    /**
     * Created in initPageLayout. bindPageAt dereferences it with !!, so no page may be bound
     * before initPageLayout has run.
     */
    private var pageLayoutManager: ViewPagerLayoutManager? = null

    /**
     * Returns the activity-scoped preview view model, so fragments of the same activity share one
     * instance.
     */
    override fun getViewModel(): BaseViewModel? {
        return previewViewModel
    }

    private val adapter = ItemAdapter()

    /**
     * Index of the current page in items. It is -1 until initData reads the arguments, and the
     * page listener updates it on every selection.
     */
    private var position = -1

    /**
     * Holds CameraSettings entries, which are the wallpapers, and ImageSize entries, which the
     * adapter renders with FeedAdItemBinder.
     */
    private var items: MutableList<out Any> = mutableListOf()

    /**
     * Writes to binding throughout, so it needs the view binding to exist. It reads the arguments
     * before building the adapter and the paging.
     */
    override fun initData() {
        super.initData()

        // Without arguments, position stays -1 and items stays empty, so the title lookup below
        // throws IndexOutOfBoundsException.
        arguments?.also {
            this.position = it.getInt(StringDecoderB.decryptString(byteArrayOf(), 162))

            // The list argument is required, and the !! throws if it is missing.
            this.items =
                it.getParcelableArrayList(StringDecoderB.decryptString(byteArrayOf(), 121))!!

        }

        ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 48) + items.size)

        ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 135) + position)


        // Assumes the starting item is a CameraSettings, and shows its previewUrl as the title.
        binding.titleText.text = (items[position] as CameraSettings).previewUrl

        // Each tap on an image item flips infoShown. When it is on, the info group shows and the
        // progress button hides; the next tap restores them. The tapped position is not used.
        val itemBinder = ImageItemBinder(object : ImageItemBinder.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                infoShown = !infoShown


                if (infoShown) {
                    binding.infoGroup.visibility = View.VISIBLE
                    binding.progressButton.visibility = View.GONE
                } else {
                    binding.infoGroup.visibility = View.GONE
                    binding.progressButton.visibility = View.VISIBLE

                }

            }

        })

        // Registers one binder per item class, so CameraSettings entries become image pages and
        // ImageSize entries become feed ad pages.
        adapter.register(CameraSettings::class, itemBinder)
        adapter.register(
            ImageSize::class,
            FeedAdItemBinder(this, StringDecoderA.decryptString(byteArrayOf(), 12))
        )
        adapter.submitList(items)

        // Attaches the adapter and a new paging layout manager to the RecyclerView. bindPageAt
        // relies on that manager.
        initPageLayout()

        // Sets the button's first label before any page callback; the page listener relabels it
        // for each item.
        refreshPlayButton()
        // The button's current label picks the action. One particular label applies the wallpaper,
        // and any other label starts the unlock flow.
        setDebouncedClick(binding.progressButton) {
            if (binding.progressButton.getDefaultContent() == StringDecoderB.decryptString(byteArrayOf(), 25)) {
                applyWallpaper()
            } else {
                showSetWallpaperDialog()
            }
        }
    }

    /**
     * Flipped by taps on image items to switch between the info group and the progress button.
     */
    private var infoShown = false

    /**
     * Set only by the video download callback, and reset to false when each video download starts.
     * applyWallpaper will not start the live wallpaper picker until it is true.
     */
    private var downloaded = false

    private val kv = MMKV.defaultMMKV()

    /**
     * Both branches show the play image. They differ only in the label, which depends on whether
     * AppProxy reports that it has started.
     */
    private fun refreshPlayButton() {
        if (!AppProxy.isStarted()) {
            binding.progressButton.setContent(StringDecoderA.decryptString(byteArrayOf(), 146))
            binding.progressButton.setPlayImgVisible(true)
        } else {
            binding.progressButton.setContent(StringDecoderB.decryptString(byteArrayOf(), 229));
            binding.progressButton.setPlayImgVisible(true)
        }
    }

    /**
     * Scoped to the activity and built by NewInstanceFactory, so the view model class needs a
     * no-argument constructor.
     */
    private val previewViewModel: WallpaperPreviewViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WallpaperPreviewViewModel::class.java)
    }


    /**
     * Downloads on the IO dispatcher and publishes the bitmap with postValue, the LiveData call
     * allowed off the main thread; observers receive it on the main thread.
     */
    private fun downloadImageFile() {
        fragmentScope.launch(Dispatchers.IO) {
            val bitmap = ImageUtils.downloadBitmap((items.get(position) as CameraSettings).orientation)
            previewViewModel.bitmapLiveData.postValue(bitmap)
        }
    }


    /**
     * Shows the progress dialog, and in the same call starts downloading the current item, so the
     * download runs while the dialog is on screen.
     */
    private fun showSetWallpaperDialog() {
        EventReporter.reportSetWallpaperClick()
        dialog.show(ProgressDialogFragment(), childFragmentManager, StringDecoderB.decryptString(byteArrayOf(), 248)) {

            // Only RESULT_OK goes on to the ad; any other result leaves the item locked.
            when (it) {
                Activity.RESULT_OK -> {
                    // Once the ad reports CLOSE, the button gets a new label, the play image is
                    // hidden and the item is marked enabled. The page listener reads enabled to
                    // restore this state when the user pages back.
                    showAdDialog(StringDecoderA.decryptString(byteArrayOf(), 214)) {
                        EventReporter.reportWallpaperUnlocked()

                        binding.progressButton.setContent(StringDecoderA.decryptString(byteArrayOf(), 27))
                        binding.progressButton.setPlayImgVisible(false)
                        (items.get(position) as CameraSettings).enabled = true
                    }
                }
            }
        }
        // Image items are fetched as a bitmap into the view model, and video items are saved as a
        // file.
        if (isImageItem()) {
            downloadImageFile()
        } else if (isVideoItem()) {
            val dir = PictureDirectory.PICTURES_DIR
            ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 186) + dir)
            // Cleared first, so a success from an earlier video cannot let applyWallpaper go ahead
            // before this download finishes.
            downloaded = false
            // The target keeps the source's file name inside PICTURES_DIR; for example, an
            // orientation value of /v/clip.mp4 gives PICTURES_DIR/clip.mp4. The same path is
            // stored in VideoWallpaper.videoPath before the download starts.
            ImageUtils.downloadFile(
                (items.get(position) as CameraSettings).orientation,
                java.io.File(dir, java.io.File((items.get(position) as CameraSettings).orientation).name).path.also { VideoWallpaper.videoPath = it }
            ) { _, isSuccess ->
                downloaded = isSuccess

            }

        }
    }

    /**
     * Image items open WallpaperDialog. Video items take the live wallpaper path, which needs a
     * finished download.
     */
    private fun applyWallpaper() {
        EventReporter.reportApplyClick()
        EventReporter.reportApplyWallpaper()

        if (isImageItem()) {
            WallpaperDialog.create()
                .showDialog(parentFragmentManager, StringDecoderA.decryptString(byteArrayOf(), 18))

        } else if (isVideoItem()) {
            if (downloaded) {
                ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 144))
                val manager = WallpaperManager.getInstance(requireContext())
                // Runs before the check below, so the current wallpaper is cleared even when only
                // the toast is shown.
                manager.clearWallpaper()

                // If VideoWallpaper is already the active live wallpaper, a toast is shown and the
                // picker is not opened.
                if (isLiveWallpaperActive(requireContext())) {
                    val toast = Toast.makeText(
                        AppContextHolder.instance.getAppContext(),
                        StringDecoderB.decryptString(byteArrayOf(), 216),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()

                } else {
                    ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 29))

                    val intent = Intent()
                    intent.action = StringDecoderB.decryptString(byteArrayOf(), 191)
                    // The extra carries a ComponentName that points at VideoWallpaper in this app.
                    intent.putExtra(
                        StringDecoderB.decryptString(byteArrayOf(), 98),
                        ComponentName(requireContext(), VideoWallpaper::class.java)
                    )
                    // Registered before startActivity so it is in place when VideoWallpaper calls
                    // onApplied. At that point it waits 500 ms and then shows AdLoadingDialog with
                    // an index callback that does nothing.
                    VideoWallpaper.setListener(object : VideoWallpaper.Listener {
                        override fun onApplied() {

                            ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 225))
                            EventReporter.reportLiveWallpaperApplied()
                            fragmentScope.launch {
                                delay(500)
                                dialog.show(AdLoadingDialog(), parentFragmentManager, StringDecoderA.decryptString(byteArrayOf(), 11), NoopIndexCallback)


                            }
                        }
                    })

                    startActivity(intent)
                }

            } else {
                // Reached while the video download has not yet reported success, either because it
                // is still running or because it failed.
                var toast = Toast.makeText(
                    AppContextHolder.instance.getAppContext(),
                    StringDecoderA.decryptString(byteArrayOf(), 122),
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }

        }

    }

    //当页面滑动
    private fun onPageSelected(position: Int) {
        // Called by the page listener on every selection and, once, after the first layout from
        // onPageAttached.
        bindPageAt(position)
    }

    /**
     * An item is an image when it is a CameraSettings whose outputDir equals one decoded constant;
     * isVideoItem checks another. ImageSize entries are neither. The check reads the position
     * field, not a parameter.
     */
    private fun isImageItem(): Boolean {
        if (items.get(position) is CameraSettings) {
            return ((items.get(position) as CameraSettings).outputDir == StringDecoderB.decryptString(byteArrayOf(), 34))
        }
        return false
    }

    /**
     * True only when the system reports a live wallpaper whose component class name equals
     * VideoWallpaper's qualified name. A null context, missing wallpaper info or an empty name
     * gives false.
     */
    private fun isLiveWallpaperActive(context: Context?): Boolean {
        if (null == context) return false
        val wallpaperManager = WallpaperManager.getInstance(context)

        wallpaperManager?.also { manager ->
            manager.wallpaperInfo?.also {
                val name = it.component.className
                ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 69) + name)
                ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 8) + VideoWallpaper::class.simpleName)

                ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 251) + VideoWallpaper::class.qualifiedName)
                if (name.isNotEmpty()) {
                    return name == VideoWallpaper::class.qualifiedName
                } else {
                    return false
                }
            }
        }
        return false
    }

    private fun isVideoItem(): Boolean {
        if (items.get(position) is CameraSettings) {

            return ((items.get(position) as CameraSettings).outputDir == StringDecoderA.decryptString(byteArrayOf(), 224))

        }
        return false
    }

    /**
     * Takes an index, but chooses image or video through isImageItem and isVideoItem, which read
     * the position field. Every caller sets that field to the same index first.
     */
    private fun bindPageAt(position: Int) {
        ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 245) + position)

        // If the page's view is not laid out yet, nothing is bound. onPageAttached covers the
        // first page by binding it again after a global layout pass.
        if (pageLayoutManager!!.findViewByPosition(position) == null) {
            ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 26))

            return
        } else {

            val viewByPosition = pageLayoutManager!!.findViewByPosition(position)

            viewByPosition?.apply {
                // The item layout must contain views with the ids root, cover and videoContainer,
                // or these lookups fail.
                val findViewById = viewByPosition.findViewById<ViewGroup>(R.id.root)

                ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 79))
                val coverView = findViewById.findViewById<ImageView>(R.id.cover)
                val videoContainer =
                    findViewById.findViewById<FrameLayout>(R.id.videoContainer)

                if (isImageItem()) {
                    ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 3))
                    coverView.visibility = View.VISIBLE
                    // Pauses any video still playing from another page, then loads the still image
                    // sized to the screen.
                    videoPlayer.pause()
                    Glide.with(coverView)
                        .load((items.get(position) as CameraSettings).orientation)
                        .override(ScreenSize.width(), ScreenSize.height())
                        .into(coverView)

                } else if (isVideoItem()) {
                    ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 207))

                    // One player serves every page. The callback receives the state LiveData, and
                    // this fragment's old observers are removed first so that binding again does
                    // not stack observers.
                    videoPlayer.load(videoContainer,
                        (items.get(position) as CameraSettings).orientation
                    ) {
                        it.removeObservers(this@WallpaperDetailFragment)
                        it.observe(this@WallpaperDetailFragment, Observer<PlayerState> { playerState ->
                            when (playerState.state) {
                                PlayState.PLAYING -> {
                                    ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 142))

                                }
                                PlayState.BUFFERING -> {
                                    ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 125))
                                    // Buffering shows the cover over the video again; READY hides
                                    // it.
                                    coverView.visibility = View.VISIBLE
                                }
                                PlayState.COMPLETE -> {
                                    ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 198))

                                }
                                PlayState.READY -> {
                                    ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 148))
                                    // Checked again at READY against the current position, which
                                    // may have changed since load was called.
                                    if (isVideoItem()) {
                                        coverView.visibility = View.GONE
                                    } else if (isImageItem()) {
                                        coverView.visibility = View.VISIBLE
                                    }
                                }
                                else -> {
                                }
                            }
                        })
                    }
                }
            }

        }

    }

    /**
     * A single player is created on first use, with this fragment as its second argument.
     */
    private val videoPlayer by lazy {
        AmazingVideoPlayer(requireContext(), this@WallpaperDetailFragment)

    }

    /**
     * A single NetworkGatedDialog, created on first use, shows both the unlock progress dialog and
     * the loading dialog after apply.
     */
    private val dialog by lazy { NetworkGatedDialog(this) }

    /**
     * Shows the ad in the child fragment manager and runs dialogCloseCallback only when the ad
     * reports CLOSE.
     */
    private fun showAdDialog(param: String, dialogCloseCallback: () -> Unit) {
        AdDialogController.showAd(
            param,
            childFragmentManager,
            callback = AdCloseCallback(dialogCloseCallback)
        )

    }

    /**
     * Replaced by a new popup on every click of the info button.
     */
    private var infoPopup: WallpaperInfoPopupWindow? = null
    private fun initPageLayout() {
        pageLayoutManager = ViewPagerLayoutManager(activity)
        binding.recyclerView.adapter = adapter;
        binding.recyclerView.layoutManager = pageLayoutManager
        //横向或者竖向方向的支持
        pageLayoutManager!!.orientation = LinearLayoutManager.VERTICAL

        // Updates position before anything reads it. Wallpaper pages are bound and relabelled; ad
        // entries hide the button and pause the video.
        pageLayoutManager!!.setOnPageListener(object : PageListener {
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 216) + position)

                this@WallpaperDetailFragment.position = position

                if (items[position] is CameraSettings) {


                    // Shown again here because ad pages set the button to INVISIBLE, which keeps
                    // its layout space, unlike GONE.
                    binding.progressButton.visibility = View.VISIBLE

                    this@WallpaperDetailFragment.onPageSelected(position)

                    binding.titleText.text = (items.get(position) as CameraSettings)?.previewUrl
                    // Enabled items show the unlocked label with no play image, matching what the
                    // unlock flow set; other items fall back to refreshPlayButton.
                    if ((items.get(position) as CameraSettings)?.enabled ?: false) {
                        binding.progressButton.setContent(
                            StringDecoderB.decryptString(byteArrayOf(), 224)
                        )
                        binding.progressButton.setPlayImgVisible(false)
                    } else {
                        refreshPlayButton()
                    }
                } else {
                    binding.progressButton.visibility = View.INVISIBLE
                    videoPlayer.pause()
                }

            }

            override fun onPageDetached(isNext: Boolean, position: Int) {
                ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 70) + position)

            }

            // Only the first layout matters here. The listener scrolls to the starting position,
            // binds it, then removes itself so later layouts do not scroll back.
            override fun onPageAttached() {
                ConfigAccessor.get().log(StringDecoderA.decryptString(byteArrayOf(), 229))

                if (items.get(position) is CameraSettings) {

                    binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        //移除监听器
                        override fun onGlobalLayout() {
                            binding.recyclerView.scrollToPosition(position)
                            ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 5) + position)
                            onPageSelected(position)
                            binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }

        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back reports two events and then finishes the whole activity, not just this fragment.
     */
    override fun setupViews() {
        binding.backButton.setOnClickListener {
            EventReporter.reportBackClick()
            EventReporter.reportDetailExit()
            requireActivity().finish()
        }
        setDebouncedClick(binding.infoButton) {
            ConfigAccessor.get().log(StringDecoderB.decryptString(byteArrayOf(), 237))

            // Each click builds a new popup, shows it 150 dp left of the info button and dims the
            // window to alpha 0.7.
            infoPopup = WallpaperInfoPopupWindow(requireActivity())
            infoPopup?.apply {
                //设置阴影
                showAsDropDown(binding.infoButton, dpToPx(-150), 0)

                val lp = requireActivity().window.attributes
                lp.alpha = 0.7f //0.0-1.0
                requireActivity().window.attributes = lp
            }

        }

        showFingerGuide()

    }


    private fun showFingerGuide() {
        // Shows the guide only when the stored int is 0, which is also the default when no value
        // is stored. It then writes 1 and attaches FingerGuideLayout to the activity.
        val createFirst = kv.decodeInt(StringDecoderA.decryptString(byteArrayOf(), 232), 0)
        if (createFirst == 0) {
            kv.encode(StringDecoderA.decryptString(byteArrayOf(), 237), 1)
            FingerGuideLayout(requireContext()).attachToActivity(requireActivity())
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WallpaperDetailBinding {
        // Inflated with attachToParent false, because a fragment's view must not be attached to
        // its container when it is inflated.
        return WallpaperDetailBinding.inflate(inflater, container, false)
    }


}
