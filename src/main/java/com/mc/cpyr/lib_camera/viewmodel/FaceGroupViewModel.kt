/*
 * Turns an image list into display items for one chosen type. Images are bucketed by type, the
 * chosen bucket is sorted by imgSort, and each image becomes a PhotoInfo with a two-column tile
 * size computed from the screen width. The result is posted to faceLive, and a type with no images
 * posts an empty list.
 */
package com.mc.cpyr.lib_camera.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.ScreenHelper
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.model.PhotoInfo
import com.mc.cpyr.lib_camera.network.ImgInfo
import com.mc.cpyr.lib_camera.network.ImgList
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.ui.dp2px
import kotlin.math.abs

class FaceGroupViewModel : BaseViewModel() {

    private val faceItems = MutableLiveData<List<PhotoInfo>>()
    val faceLive: LiveData<List<PhotoInfo>> get() = faceItems

    fun groupAndPost(imgList: ImgList, typeName: String) {
        val result = ArrayList<PhotoInfo>()
        // LinkedHashMap keeps the buckets in the order each type first appears, though only the
        // bucket for typeName is read.
        val typeGroups = LinkedHashMap<String, ArrayList<ImgInfo>>()

        imgList.imgArr.forEach { img ->
            val group = typeGroups.getOrPut(img.type) { ArrayList() }
            group.add(img)
        }

        // Two columns share the screen width minus dp2px(30f) of spacing. For example, a 1080 px
        // screen with 30 dp taken as 90 px gives (1080 - 90) / 2 = 495.
        val itemWidth = (ScreenHelper.getScreenWidth() - dp2px(30f)) / 2
        // The height is four thirds of the width, so a width of 495 gives a height of 660.
        val itemHeight = itemWidth * 4 / 3
        ConfigAccessor.getInstance()
            .log(
                StringDecoderA.decode(byteArrayOf(), 70) + abs(ScreenHelper.getScreenWidth()) +
                    StringDecoderB.decode(byteArrayOf(), 36) + itemWidth
            )

        // When typeName has no bucket, the null-aware calls skip the loop and an empty list is
        // posted.
        typeGroups[typeName]?.sortedWith(IndexComparator())?.forEach { item ->
            result.add(PhotoInfo(
                item.typeSort,
                item.imgSort,
                item.modelUrl,
                item.name,
                item.imgUseCount.toString() + StringDecoderA.decode(byteArrayOf(), 56),
                item.imgLikeCount,
                itemWidth,
                itemHeight
            ))
        }

        faceItems.postValue(result)
    }

    internal class IndexComparator : Comparator<ImgInfo> {
        override fun compare(a: ImgInfo, b: ImgInfo): Int {
            // Compares imgSort as Int values, and ties keep their input order because sortedWith
            // is stable.
            return a.imgSort.toInt().compareTo(b.imgSort.toInt())
        }
    }
}
