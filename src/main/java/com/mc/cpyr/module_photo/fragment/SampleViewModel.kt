/*
 * Keeps a LiveData list of sample photo items. loadPhotos writes the module's bundled drawables
 * into the given directory as PNG files, skipping any file that already exists. It then posts the
 * resulting items. All file work runs synchronously on the caller's thread, and only the publish
 * is deferred.
 */
package com.mc.cpyr.module_photo.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.arch.viewmodel.BaseViewModel
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.module_photo.R
import com.mc.cpyr.module_photo.g.PhotoItem
import java.io.File
import java.io.FileOutputStream

class SampleViewModel : BaseViewModel() {

    private val photoListData: MutableLiveData<List<PhotoItem>> = MutableLiveData()

    /**
     * Items are built from the File paths whether or not a write happened. The list is always
     * returned in the order face, fire, house, door.
     */
    private fun buildSamplePhotos(dir: String): List<PhotoItem> {
        val list = mutableListOf<PhotoItem>()
        val path1 = File(dir, e.b.a.a.a.b.a(byteArrayOf(), 56))
        saveDrawableToFile(path1, R.drawable.photo_face)

        val path2 = File(dir, e.b.a.a.a.b.a(byteArrayOf(), 234))
        saveDrawableToFile(path2, R.drawable.photo_fire)

        val path3 = File(dir, e.b.a.a.a.b.a(byteArrayOf(), 72))
        saveDrawableToFile(path3, R.drawable.photo_house)

        val path4 = File(dir, e.b.a.a.a.b.a(byteArrayOf(), 234))
        saveDrawableToFile(path4, R.drawable.photo_door)

        list.add(PhotoItem(path1.path))
        list.add(PhotoItem(path2.path))
        list.add(PhotoItem(path3.path))
        list.add(PhotoItem(path4.path))
        return list
    }

    /**
     * An existing file is left untouched, so repeated loads do not rewrite it. The BitmapDrawable
     * cast throws for non-bitmap drawables. PNG is lossless, so the quality value of 100 has no
     * effect.
     */
    fun saveDrawableToFile(path: File, @DrawableRes id: Int) {
        if (path.exists())
            return

        Logger.log(e.b.a.a.a.b.a(byteArrayOf(), 18) + path.path)
        val resId: Int = id


        val drawable = getAppContext().getResources().getDrawable(resId)
        val bitmapImage = (drawable as BitmapDrawable).bitmap
        val out = FileOutputStream(path)
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.close()
    }

    fun getPhotoList(): LiveData<List<PhotoItem>> {
        return photoListData
    }


    fun loadPhotos(dir: String) {

        val data: List<PhotoItem> = buildSamplePhotos(dir)

        // postValue hands the list to observers on the main thread later, so they see it only
        // after this method returns.
        photoListData.postValue(data)
    }


}
