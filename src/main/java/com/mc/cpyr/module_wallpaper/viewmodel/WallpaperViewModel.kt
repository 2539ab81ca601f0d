/*
 * Fetches the wallpaper list as soon as it is created and posts it to two LiveData fields, while
 * loadTypes derives the ordered type names on request. The repository is built lazily, first
 * inside that initial fetch.
 */
package com.mc.cpyr.module_wallpaper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_camera.network.WallImgInfo
import com.mc.cpyr.lib_camera.network.WallList
import com.mc.cpyr.lib_camera.repository.ImageNetDataRepository
import com.mc.cpyr.lib_common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class WallpaperViewModel : BaseViewModel() {
    private val repositoryLazy = lazy { ImageNetDataRepository() }
    val wallpapersLiveData = MutableLiveData<WallList>()
    val latestWallpapersLiveData = MutableLiveData<WallList>()
    private val mutableTypesLiveData = MutableLiveData<List<String>>()

    val typesLiveData: LiveData<List<String>> get() = mutableTypesLiveData

    init {
        //初始化开始加载
        loadWallpapers()
    }

    private fun getRepository() = repositoryLazy.value

    fun loadTypes(wallpapers: WallList) {
        val mutableList: MutableList<String> = mutableListOf()
        val set = HashSet<String>()
        val list = mutableListOf<WallImgInfo>()
        // HashSet.add returns false for repeats, so only each type's first image is kept and its
        // typeSort sets that type's place.
        wallpapers.images.forEach { e ->
            if (set.add(e.type)) {
                list.add(e)
            }
        }
        // Types [A sort 2, B sort 1, A sort 2] keep A and B and emit [B, A].
        list.sortedWith(IdComparator()).forEach { e -> mutableList.add(e.type) }
        mutableTypesLiveData.postValue(mutableList)
    }

    fun loadWallpapers() {
        // The network fetch runs on the IO dispatcher and postValue hands the result to the main
        // thread.
        launch(Dispatchers.IO) {
            val wallpapers: WallList =
                getRepository().getWallpaperDataFromNet()
            wallpapersLiveData.postValue(wallpapers)
            latestWallpapersLiveData.postValue(wallpapers)
        }
    }

    private class IdComparator : Comparator<WallImgInfo> {
        override fun compare(o1: WallImgInfo, o2: WallImgInfo): Int {
            return o1.typeSort.toInt().compareTo(o2.typeSort.toInt())
        }
    }


}
