/*
 * Defines the contract for an album source: loadAlbum delivers results through the given consumer
 * and reports its outcome as a Boolean, and deleteAlbum removes an album's contents.
 */
package com.vellafen.api.cache.source.base

import com.vellafen.api.model.Album
import io.reactivex.rxjava3.functions.Consumer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidParameterSpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

abstract class AlbumTask {
    /**
     * The declared crypto exceptions let Java callers of loadAlbum catch them as checked
     * exceptions.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidParameterSpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    abstract fun loadAlbum(consumer: Consumer<Album>): Boolean
    abstract fun deleteAlbum(album: Album): Boolean

}
