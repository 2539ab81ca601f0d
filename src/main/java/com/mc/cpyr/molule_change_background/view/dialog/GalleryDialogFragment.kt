/*
 * Full-screen picker dialog that shows gallery images in a three-column grid, lets the user switch
 * albums from a drop-down popup, and passes the chosen image's text on once an ad dialog closes.
 * Launch arguments read in onActivityCreated supply the source id, position, title, URL and tag,
 * and the tag decides the exit path for both the back button and a pick. The fragment-scoped
 * GalleryViewModel loads images after the permission callback reports granted, and its LiveData
 * feeds the grid adapter. Choosing an album posts that album's items and retitles the header. With
 * an empty tag, a pick navigates by route and finishes the activity; otherwise it posts the text
 * to the activity-scoped ChangeBgEditViewModel and dismisses.
 */
package com.mc.cpyr.molule_change_background.view.dialog

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.jetbrains.anko.dip
import com.dn.vi.app.scaffold.BaseBindingDialogFragment
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.molule_change_background.BackgroundAdLoader
import com.mc.cpyr.molule_change_background.ResourceIds2
import com.mc.cpyr.molule_change_background.adapter.ChangeBackgroundAdapter
import com.mc.cpyr.molule_change_background.adapter.GridSpacingDecoration
import com.mc.cpyr.molule_change_background.adapter.MultiTypeBackgroundAdapter
import com.mc.cpyr.molule_change_background.databinding.GalleryDialogBinding
import com.mc.cpyr.molule_change_background.model.BackgroundItem
import com.mc.cpyr.molule_change_background.model.ItemSection
import com.mc.cpyr.molule_change_background.gallery.ChangeBgEditViewModel
import com.mc.cpyr.molule_change_background.gallery.GalleryViewModel
import com.mc.cpyr.molule_change_background.view.widget.BackgroundPopup
import com.vellafen.admodule.nativead.HighlightTitleAdView
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.vellafen.openlib.system.PermissionRequester
import com.vellafen.openlib.ui.ad.AdDialogController

/**
 * Registered under this path so ARouter can build it by route; newInstance is the direct way to
 * create it with one string argument.
 */
@Route(path = "/change/background/gallery")
class GalleryDialogFragment : BaseBindingDialogFragment(), BackgroundPopup.OnDismissListener,
  ChangeBackgroundAdapter.OnItemClickListener {

  companion object Factory {
    // Runs the string decoder once when the class is loaded.
    init {
      e.b.a.a.a.a.a(byteArrayOf(), 212)
    }

    /**
     * Wraps text in a fresh argument Bundle; when onActivityCreated reads the arguments, missing
     * ints come back as 0 and missing strings as empty.
     */
    fun newInstance(
      text: String
    ): GalleryDialogFragment {
      val args = Bundle()
      args.putString(e.b.a.a.a.b.a(byteArrayOf(), 159), text)
      val fragment =
        GalleryDialogFragment()
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Both stay 0 unless the arguments supply them, and both are forwarded unchanged as route extras
   * after an ad closes.
   */
  private var sourceId = 0
  private var position = 0
  private lateinit var binding: GalleryDialogBinding
  /**
   * Starts empty and is handed to the adapter; real data arrives later through setList from the
   * images observer.
   */
  private var items: MutableList<BackgroundItem> =
    mutableListOf()

  private var adapter: MultiTypeBackgroundAdapter? = null
  private var decoration: GridSpacingDecoration? = null
  /**
   * These are only assigned inside the arguments block, so arguments must be set before an ad
   * close reads them.
   */
  private lateinit var pageTitle: String
  private lateinit var pageUrl: String
  /**
   * Null or empty selects the pop-back-stack and route-navigation paths; any other value selects
   * dismiss and posting to the activity model.
   */
  private var tag: String? = ""
  /**
   * Stays null until the albums LiveData delivers a value, so tapping the album selector before
   * then shows nothing.
   */
  private var popupWindow: BackgroundPopup? = null

  /**
   * Scoped to this fragment; NewInstanceFactory needs a no-argument constructor.
   */
  private val galleryModel: GalleryViewModel by lazy {
    ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryViewModel::class.java)
  }

  /**
   * Scoped to the host activity, so text posted on a pick still reaches observers there after this
   * dialog is gone.
   */
  private val activityModel: ChangeBgEditViewModel by lazy {
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
      ChangeBgEditViewModel::class.java
    )
  }

  /**
   * MATCH_PARENT in both dimensions makes the dialog cover the whole window.
   */
  override fun dialogWidth(): Int
    = WindowManager.LayoutParams.MATCH_PARENT

  override fun dialogHeight(): Int
    = WindowManager.LayoutParams.MATCH_PARENT

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // binding is used here, so createDataBinding must already have assigned it.
    BackgroundAdLoader.loadAd(
      binding.adContainer,
      e.b.a.a.a.b.a(byteArrayOf(), 136),
      HighlightTitleAdView(true),
      this
    )

    // 返回键
    binding.backButton.setOnClickListener {
      EventReporter.reportGalleryBack()
      if (tag.isNullOrEmpty()) {
        this@GalleryDialogFragment.fragmentManager?.popBackStack()
      } else {
        dismiss()
      }
    }
    // Each tap registers the albums observer again. If a popup exists, it drops below the title
    // bar, the activity window is dimmed to 0.7 alpha, and the arrow flips; onDismiss rotates the
    // arrow back to 0.
    binding.albumSelector.setOnClickListener {
      observeImageList()
      popupWindow?.let {
        it.showAsDropDown(binding.titleBar, 0, 0)
        val window = requireActivity().window
        val params = window.attributes
        params.alpha = 0.7f
        window.attributes = params
        ViewCompat.animate(binding.arrowIcon).setDuration(300).rotation(-180f).start()
      }
    }
    arguments?.let {
      this.sourceId = it.getInt(e.b.a.a.a.b.a(byteArrayOf(), 204))
      this.position = it.getInt(e.b.a.a.a.b.a(byteArrayOf(), 237))
      pageTitle = it.getString(e.b.a.a.a.a.a(byteArrayOf(), 66), "")
      pageUrl = it.getString(e.b.a.a.a.b.a(byteArrayOf(), 117), "")
      tag = it.getString(e.b.a.a.a.b.a(byteArrayOf(), 129), "")
    }
    // Images load only when the callback reports granted; otherwise a short toast is shown and the
    // grid stays empty.
    PermissionRequester
      .requestPermissions(this, arrayOf()
      ) { granted: Boolean ->
        if (granted) {
          galleryModel.loadImages()
        } else {
          Toast.makeText(requireContext(), e.b.a.a.a.b.a(byteArrayOf(), 249), Toast.LENGTH_SHORT).show()
        }
      }
    // The adapter must exist before the observer below calls setList on it, so setup runs first.
    setupRecyclerView()
    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
    galleryModel.getImages().observe(viewLifecycleOwner,
      Observer { images: List<BackgroundItem> ->
        adapter?.setList(images)
      })
  }

  private fun observeImageList() {
    galleryModel.albums.observe(viewLifecycleOwner,
      Observer { albums ->
        popupWindow = BackgroundPopup(requireActivity(), albums)
        popupWindow?.animationStyle = ResourceIds2.popupAnimationStyle
        popupWindow?.adapter?.setOnItemClickListener(this)
        popupWindow?.setDismissListener(this)
      })
  }

  private fun setupRecyclerView() {
    val items = items
    adapter = MultiTypeBackgroundAdapter(items, viewLifecycleOwner)
    val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
    // Each item with itemType 2 spans all 3 columns, and every other item takes one cell. For
    // example, types [2,1,1,1,1] give one full-width row, then three cells, then one cell on the
    // next row. A position with no adapter item falls back to 1.
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        return if (adapter?.getItemOrNull(position)?.itemType == 2) 3 else 1
      }
    }
    binding.recyclerView.layoutManager = layoutManager
    // dip converts 8 dp to pixels for the current density, e.g. 16 px at density 2.0.
    decoration = requireContext().dip(8)
      .let { GridSpacingDecoration(it, true) }
    binding.recyclerView.addItemDecoration(decoration!!)
    binding.recyclerView.adapter = adapter
    adapter?.setOnItemClickListener(object : OnItemClickListener {

      override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ConfigAccessor.config.log(e.b.a.a.a.a.a(byteArrayOf(), 38) + position)
        ConfigAccessor.config.log(e.b.a.a.a.b.a(byteArrayOf(), 28) + Environment.getExternalStorageDirectory().absolutePath)
        EventReporter.reportGalleryItemClick()
        // The text is read from the image LiveData at the clicked index; a null text becomes an
        // empty string.
        val string =
          galleryModel.getImages().value!![position].text ?: ""
        // Nothing happens until the ad dialog reports CLOSE; every other status is ignored.
        AdDialogController.showAd(
          e.b.a.a.a.a.a(byteArrayOf(), 31),
          childFragmentManager, callback = Callback {
            when (it) {
              AdStatus.CLOSE -> {
                if (tag.isNullOrEmpty()) {
                  // Navigation and finish are both skipped when the activity is already finishing.
                  requireActivity().takeIf { !it.isFinishing }?.let {

                    ARouter.getInstance().build(e.b.a.a.a.b.a(byteArrayOf(), 251))
                      .withInt(e.b.a.a.a.a.a(byteArrayOf(), 135), sourceId)
                      .withInt(e.b.a.a.a.a.a(byteArrayOf(), 61), this@GalleryDialogFragment.position)
                      .withString(e.b.a.a.a.b.a(byteArrayOf(), 130), pageTitle)
                      .withString(e.b.a.a.a.b.a(byteArrayOf(), 100), pageUrl)
                      .withString(e.b.a.a.a.b.a(byteArrayOf(), 88), string)
                      .navigation()
                    requireActivity().finish()
                  }
                } else {
                  // postValue delivers on the main thread later; dismissAllowingStateLoss lets the
                  // dismiss go through even after state has been saved.
                  activityModel.message.postValue(string)
                  dismissAllowingStateLoss()
                }
              }
              else -> {

              }
            }
          })
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Called through the listener registered on the popup; it restores the arrow rotation.
   */
  override fun onDismiss() {
    ViewCompat.animate(binding.arrowIcon).setDuration(300).rotation(0f).start()
  }

  /**
   * Handles an album choice from the popup: posts the album's items into the gallery model, shows
   * its name as the title, and closes the popup.
   */
  override fun onItemClick(folder: ItemSection) {
    ConfigAccessor.config.log(e.b.a.a.a.a.a(byteArrayOf(), 120) + folder.name)
    galleryModel.getMutableImages().postValue(folder.items)
    binding.albumTitle.text = folder.name
    popupWindow?.dismiss()
  }

  /**
   * Reports the show event, then inflates the layout without attaching it. Because binding is
   * lateinit, reading it before this runs throws.
   */
  override fun createDataBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
    EventReporter.reportGalleryShow()
    this.binding =
      GalleryDialogBinding.inflate(layoutInflater, container, false)
    return this.binding
  }
}
