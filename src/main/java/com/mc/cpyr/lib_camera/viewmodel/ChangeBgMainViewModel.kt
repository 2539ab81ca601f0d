/*
 * Fetches the image list on an IO coroutine as soon as the view model is built, publishes it
 * whole, and then derives the distinct type names for the UI. loadData posts the raw list and logs
 * its first entry. Only when the list is not empty does it call postDistinctTypes, which keeps the
 * first image of each type and orders those images by typeSort.
 */
package com.mc.cpyr.lib_camera.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.network.ImgInfo
import com.mc.cpyr.lib_camera.network.ImgList
import com.mc.cpyr.lib_camera.repository.ImageNetDataRepository
import com.mc.cpyr.lib_common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class ChangeBgMainViewModel : BaseViewModel() {

    /**
     * The repository is created on first use, which is inside the first loadData call.
     */
    private val repo_ = lazy { ImageNetDataRepository() }
    private val repo get() = repo_.value

    val resultLive = MutableLiveData<ImgList>()

    private val typesLive = MutableLiveData<List<String>>()
    val typeNames: LiveData<List<String>> get() = typesLive

    /**
     * Loading starts at construction, so observers can receive data without any explicit call.
     */
    init {
        loadData()
    }

    fun loadData() {
        launch(Dispatchers.IO) {
            val data = repo.getImageDataFromNet()
            // postValue is needed because this runs off the main thread.
            resultLive.postValue(data)
            ConfigAccessor.getInstance()
                .log(StringDecoderA.decode(byteArrayOf(), 186) + data.imgArr.getOrNull(0))
            // On an empty list, typeNames keeps its previous value and is not cleared.
            if (data.imgArr.isNotEmpty()) {
                postDistinctTypes(data)
            }
        }
    }

    /**
     * 去重并按 typeSort 升序提取 type 值。
     */
    fun postDistinctTypes(data: ImgList) {
        val names = data.imgArr
            .distinctBy { it.type }
            .sortedWith(TypeIdComparator())
            .map { it.type }
        typesLive.postValue(names)
    }

    internal class TypeIdComparator : Comparator<ImgInfo> {
        override fun compare(a: ImgInfo, b: ImgInfo): Int {
            // Compares typeSort as Int values, and because sortedWith is stable, equal values keep
            // their list order.
            return a.typeSort.toInt().compareTo(b.typeSort.toInt())
        }
    }
}
