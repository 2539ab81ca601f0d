/*
 * Loads the device's image paths for a list screen. loadPhotos starts a query on the IO dispatcher
 * within the view model's scope, so the work stops when the view model is cleared. The resulting
 * list is posted to a LiveData that observers read through getPhotoList. The query and its
 * filtering stay in queryPhotos, off the main thread.
 */
package com.mc.cpyr.module_photo.fragment

import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dn.vi.app.base.arch.viewmodel.BaseViewModel
import com.mc.cpyr.module_photo.g.PhotoItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The device's photos, newest first: each image in the media store whose file is there. */
class GridViewModel : BaseViewModel() {

    private val photoListData: MutableLiveData<List<PhotoItem>> = MutableLiveData()

    /**
     * Exposed as read-only LiveData; only this class can change the list.
     */
    fun getPhotoList(): LiveData<List<PhotoItem>> {
        return photoListData
    }

    fun loadPhotos() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread; each call to loadPhotos runs
            // a new query, and observers keep whichever list was posted last.
            photoListData.postValue(queryPhotos())
        }
    }

    private fun queryPhotos(): List<PhotoItem> {
        val list = mutableListOf<PhotoItem>()
        // Requests only the file path column, newest additions first; if the resolver returns null
        // the block is skipped and an empty list is returned.
        getAppContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataColumn)
                // Rows with a null or empty path, or whose file is no longer on disk, are dropped,
                // so the list can be shorter than the cursor.
                if (!path.isNullOrEmpty() && File(path).exists()) {
                    list.add(PhotoItem(path))
                }
            }
        }
        return list
    }
}
