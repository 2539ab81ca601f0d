/*
 * Queries the external image store on a background thread, keeps rows whose size is at least 1000
 * and whose file exists, and publishes them as a flat list with type-2 items spliced in before
 * every ninth entry. When any images are found, the same entries are also grouped by parent folder
 * into sections, led by one section holding all of them, and posted to albums. After the first
 * load, a content observer is registered once, and each change in the store reruns the whole load.
 * onCleared removes that observer.
 */
package com.mc.cpyr.molule_change_background.gallery

import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.molule_change_background.model.BackgroundItem
import com.mc.cpyr.molule_change_background.model.ItemSection
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryViewModel : BaseViewModel() {

    /**
     * Flat image list; getImages returns it read-only and getMutableImages writable, both the same
     * instance.
     */
    private val images: MutableLiveData<List<BackgroundItem>> = MutableLiveData()
    /**
     * Folder sections, updated only when a load finds at least one image, so an empty result
     * leaves the previous sections in place.
     */
    val albums: MutableLiveData<List<ItemSection>> = MutableLiveData()
    fun getImages(): LiveData<List<BackgroundItem>> {
        return images
    }
    fun getMutableImages(): MutableLiveData<List<BackgroundItem>>{
        return images
    }

    private var observer: ContentObserver? = null

    /**
     * Unregisters the observer set up by loadImages; if no load ever finished, there is nothing to
     * remove.
     */
    override fun onCleared() {
        this.observer?.let {
            AppContextHolder.getContext().contentResolver.unregisterContentObserver(it)
        }
    }


    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared and
     * continues on the main thread once the IO query returns.
     */
    fun loadImages() {
        viewModelScope.launch {
            // 异步执行加载媒体操作
            val list = queryImages()
            // 赋值，postValue方法在工作线程可以调用，setValue方法只能在主线程调用
            images.postValue(list)
            // The null check allows only one registration: reloads started by the observer reach
            // here again but find it set. This runs on the main thread, so the observer's Handler
            // is bound to the main looper and callbacks arrive there.
            if (observer == null) {
                // Reload whenever the external image store changes
                observer = registerImageObserver(
                    AppContextHolder.getContext().contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ) {
                    loadImages()
                }
            }
        }
    }

    /**
     * The query and row filtering run on Dispatchers.IO, then grouping and type-2 insertion run on
     * the caller's thread. The returned list includes those inserted items, not just the raw rows.
     */
    private suspend fun queryImages(): MutableList<BackgroundItem> {
        val accountList = ArrayList<BackgroundItem>()
        withContext(Dispatchers.IO) {
            // The selection and sort order are decoded strings; the first selection argument is
            // the seconds value that parseDateSeconds returns for its three numbers.
            val cursor = AppContextHolder.getContext().contentResolver.query(
                /* uri = */
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, /* projection = */
                arrayOf(),/* selection = */
                StringDecoderB.decode(byteArrayOf(), 151),
                /* selectionArgs = */
                arrayOf(
                    parseDateSeconds(
                        22,
                        10,
                        2008
                    ).toString(),
                    StringDecoderB.decode(byteArrayOf(), 46)
                ),
                /* sortOrder = */
                StringDecoderA.decode(byteArrayOf(), 122),
            )
            // use closes the cursor even if a column lookup throws; a null cursor leaves the list
            // empty.
            cursor?.use {
                // Each lookup throws IllegalArgumentException when the cursor lacks that column,
                // which aborts the whole query.
                val idColumn = it.getColumnIndexOrThrow(StringDecoderA.decode(byteArrayOf(), 165))
                val dateTakenColumn = it.getColumnIndexOrThrow(StringDecoderA.decode(byteArrayOf(), 233))
                val displayNameColumn =
                    it.getColumnIndexOrThrow(StringDecoderB.decode(byteArrayOf(), 53))
                val dataColumn = it.getColumnIndexOrThrow(StringDecoderB.decode(byteArrayOf(), 2))
                val sizeColumn = it.getColumnIndexOrThrow(StringDecoderA.decode(byteArrayOf(), 142))
                while (it.moveToNext()) {
                    // Here we'll use the column indexs that we found above.
                    val id: Long = it.getLong(idColumn)
                    val dateTaken =
                        Date(TimeUnit.SECONDS.toMillis(it.getLong(dateTakenColumn)))
                    val displayName = it.getString(displayNameColumn)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    )

                    val size = it.getString(sizeColumn)

                    // Size is read as a string and parsed with toLong, which throws on a
                    // non-numeric value; 999 is skipped and 1000 is kept.
                    if (!size.isNullOrEmpty() && size.toLong() >= 1000) {
                        val data = it.getString(dataColumn)
                        if (!data.isNullOrEmpty()) {
                            val file = File(data)
                            // Only the path is stored, in text, and only when a file is present at
                            // it.
                            if (file.exists()) {
                                val bean = BackgroundItem()
                                bean.text = data
                                accountList.add(bean)
                            }
                        }
                    }

                }
            }
        }


        // groupByFolder gets the rows without type-2 items and publishes albums itself.
        if (accountList.size > 0) {
            groupByFolder(accountList)
        }
        Logger.info("${StringDecoderA.decode(byteArrayOf(), 75)}${accountList.size}${StringDecoderB.decode(byteArrayOf(), 12)}")

        // For example, 20 kept rows come back as 22 entries.
        return insertAdMarkers(accountList)

    }

    /**
     * Joins the numbers as year.month.day in that order, so the call with 22, 10, 2008 parses the
     * text 22.10.2008 with the decoded pattern. The result is seconds since the epoch in the
     * device's default time zone, or 0 if parse yields null.
     */
    private fun parseDateSeconds(year: Int, month: Int, day: Int): Long {
        val sdf = SimpleDateFormat(StringDecoderA.decode(byteArrayOf(), 84))

        return TimeUnit.MILLISECONDS.toSeconds(sdf.parse("${year}.${month}.${day}")?.time ?: 0)
    }


    /**
     * Searches the sections by exact name and returns the first match, otherwise appends a new
     * section at the end.
     */
    private fun findOrCreateAlbum(
        name: String,
        albums: MutableList<ItemSection>
    ): ItemSection {
        if (albums.isNotEmpty()) {
            for (album in albums) {
                if (album.name == name) return album
            }
        }
        val album = ItemSection(name)
        albums.add(album)
        return album
    }

    /**
     * Returns the second-to-last path segment: /storage/emulated/0/DCIM/a.jpg gives DCIM. Paths
     * like /a.jpg split into an empty string and a.jpg, so they give an empty name, as do null,
     * empty or single-segment paths.
     */
    private fun parentFolderName(path: String?): String {
        if (path == null || path.isEmpty()) {
            return ""
        }
        val split =
            path.split(*arrayOf(File.separator))
                .toTypedArray()
        return if (split.size < 2) {
            ""
        } else split[split.size - 2]
    }

    /**
     * Copies the list, inserting one BackgroundItem(2) before each original item whose index is a
     * positive multiple of 9. With 20 items, markers go before indices 9 and 18, giving 22
     * entries. An empty input is returned as the same instance.
     */
    private fun insertAdMarkers(items: MutableList<BackgroundItem>): MutableList<BackgroundItem> {
        if (items.isEmpty()) {
            return items
        }
        val viewHolderCount = items.size
        val itemCount = viewHolderCount
        val accountList = ArrayList<BackgroundItem>()
        var index = 0
        while (true) {
            var i = index
            if (i < itemCount) {

                // Every ninth position gets an item of type 2
                if (i > 0 && i % 9 == 0) {
                    val adItem = BackgroundItem(2)

                    accountList.add(adItem)
                }
                accountList.add(items[i])

                index = i + 1

            } else {
                break
            }
        }
        return accountList
    }


    /**
     * The leading section takes a marker-inserted copy of all items, while folder sections take
     * the plain items and so carry no type-2 entries. Items whose path yields no folder name
     * appear only in the leading section.
     */
    private fun groupByFolder(items: MutableList<BackgroundItem>): MutableList<ItemSection> {

        val albums: MutableList<ItemSection> = ArrayList()
        val allPhotos = ItemSection(StringDecoderB.decode(byteArrayOf(), 20), insertAdMarkers(items))
        albums.add(allPhotos)
        for (item in items) {
            val folder = parentFolderName(item.text)
            if (folder.isNotEmpty()) {
                val album = findOrCreateAlbum(folder, albums)
                album.addItem(item)
            }
        }
        // postValue lets this run from any thread; the new list replaces the whole previous value.
        this.albums.postValue(albums)
        return albums
    }
}
