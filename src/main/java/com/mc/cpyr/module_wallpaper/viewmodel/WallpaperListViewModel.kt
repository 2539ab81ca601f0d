/*
 * Builds grid items for one wallpaper type: loadItems groups the fetched images by type, keeps
 * only the requested type in imgSort order, makes each a two-column-sized CameraSettings, and
 * inserts an ImageSize entry after every fourth image. The list is posted to itemsLiveData, which
 * the UI sees read-only.
 */
package com.mc.cpyr.module_wallpaper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.app.ScreenInfo
import com.mc.cpyr.lib_camera.adapter2.ImageSize
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.model.CameraSettings
import com.mc.cpyr.lib_camera.network.WallImgInfo
import com.mc.cpyr.lib_camera.network.WallList
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.ui.dp2px
import app.strings.a
import app.strings.b
import kotlin.math.abs

class WallpaperListViewModel : BaseViewModel() {
    //控制壁纸UI显示的回调
    private val mutableItemsLiveData = MutableLiveData<List<Any>>()

    val itemsLiveData: LiveData<List<Any>> get() = mutableItemsLiveData

    fun loadItems(wallpapers: WallList, type: String) {
        val items = ArrayList<Any>()
        val map = linkedMapOf<String, MutableList<WallImgInfo>>()
        val images = wallpapers.images
        for (hdImage in images) {
            val typeKey = hdImage.type
            // Creates a group the first time a type appears, and linkedMapOf keeps types in
            // first-seen order.
            val hdImages = map[typeKey] ?: mutableListOf<WallImgInfo>().apply {
                map[typeKey] = this
            }
            hdImages.add(hdImage)
        }
        val sw: Int = ScreenInfo.instance.getScreenWidth() - dp2px(30f)
        val imageWidth = sw / 2
        // Integer math keeps a 9:16 ratio: a usable width of 990 px gives tiles 495 wide and
        // 495*16/9 = 880 tall.
        val imageHeight = imageWidth * 16 / 9

        ConfigAccessor.instance.config.commit(
            b.a(byteArrayOf(), 68) + abs(ScreenInfo.instance.getScreenWidth()) + a.a(byteArrayOf(), 90) + imageWidth
        )
        ConfigAccessor.instance.config.commit(a.a(byteArrayOf(), 161) + type)


        // A type with no images leaves items empty, so an empty list is posted.
        map[type]?.apply {
            val list = sortedWith(TypeIndexComparator())
            var columnCount: Int = 0

            list.forEach { e ->
                items.add(
                    CameraSettings(
                        e.typeSort,
                        e.imgSort,
                        e.url,
                        e.preUrl,
                        e.fileType,
                        e.name,
                        e.imgUseCount.toString() + a.a(byteArrayOf(), 63),
                        e.imgLikeCount,
                        imageWidth,
                        imageHeight,
                        false
                    )
                )
                // Ten images give 4 entries, an ImageSize, 4 more, another ImageSize, then 2, for
                // twelve items in all.
                if (++columnCount == 4) {
                    columnCount = 0
                    items.add(ImageSize(imageWidth, imageHeight))
                }
            }

        }


        // postValue works from any thread, and a value posted before the main thread dispatches is
        // replaced by the next one.
        mutableItemsLiveData?.postValue(items)
    }

    internal class TypeIndexComparator : Comparator<WallImgInfo> {
        override fun compare(o1: WallImgInfo, o2: WallImgInfo): Int {
            return o1.imgSort.toInt().compareTo(o2.imgSort.toInt())
        }
    }
}
