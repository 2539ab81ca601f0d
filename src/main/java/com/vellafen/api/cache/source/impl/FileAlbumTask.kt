/*
 * Loads the cache album for one package. It looks up that package's clean records, groups them
 * with CacheGrouper and hands the grouped map to a scanner that reports through the caller's
 * consumer. The scanner type depends on whether scoped storage is supported, and the chosen
 * instance is kept in loader. Deletion walks the album's items and passes each one to FileUtils2.
 */
package com.vellafen.api.cache.source.impl

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.cache.CacheGrouper
import com.vellafen.api.cache.source.base.AlbumTask
import com.vellafen.api.n.entries.EntryRepository
import com.vellafen.api.n.scan.DocumentTreeScanner
import com.vellafen.api.n.scan.FileSystemScanner
import com.vellafen.api.n.scan.Scanner
import com.vellafen.api.model.Album
import com.vellafen.api.storage.FileUtils2
import com.vellafen.storage.StorageAccessHelper
import io.reactivex.rxjava3.functions.Consumer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidParameterSpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class FileAlbumTask(argumentKey: String, argumentKey2: String) : AlbumTask() {

    private var loader: Scanner? = null

    private val packageName = argumentKey

    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidParameterSpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun loadAlbum(consumer: Consumer<Album>): Boolean {
        var found = false

        // A blank package leaves nothing to look up, and the consumer is not called in this case.
        if (packageName.isNullOrEmpty()) {
            return false
        }

        val packages = mutableListOf(packageName)
        val prefs = EntryRepository.getInstanceLazy().resolveEntries(packages)
        Log.i(
            StringDecoderB.decryptString(byteArrayOf(), 35) + packageName,
            StringDecoderB.decryptString(byteArrayOf(), 168) + prefs?.size
        )
        // With no records, the consumer still receives one empty Album before false is returned.
        if (prefs.isNullOrEmpty()) {
            Log.e(
                StringDecoderB.decryptString(byteArrayOf(), 185) + packageName,
                StringDecoderA.decryptString(byteArrayOf(), 194)
            )
            consumer.accept(Album())
            return false
        }


        loader = if (StorageAccessHelper.isScopedStorageSupported()) {
            DocumentTreeScanner()
        } else {
            FileSystemScanner()
        }

        // packages holds only this package, so if every record lands under another key, this
        // package still gets a fallback group.
        val prefixes = CacheGrouper.groupWithDefaults(packages, prefs)
        loader?.scan(prefixes, consumer = consumer)
        // true is returned once scan has been called, whatever the scanner reports.
        found = true

        return found
    }

    override fun deleteAlbum(album: Album): Boolean {
        var deleted = false
        try {
            // A null items list is treated as empty, so an album without items counts as deleted.
            // Any exception stops the loop and returns false, and files removed before it stay
            // deleted.
            for (i in album.items.orEmpty()) {
                FileUtils2.delete(i.title)
            }
            deleted = true
        } catch (ignore: Exception) {
        }
        return deleted
    }

    companion object {
        private val TAG = StringDecoderA.decryptString(byteArrayOf(), 58)
    }

}
