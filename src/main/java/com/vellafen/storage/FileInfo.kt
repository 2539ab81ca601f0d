/*
 * Mutable record of one file's metadata (name, size, modification time, path, MIME type, URI,
 * title), set through the constructor or the setters. Identity rests on path alone: equals and
 * hashCode both read only that field, so two records for the same path count as duplicates in sets
 * and maps whatever their other fields hold.
 */
package com.vellafen.storage

import android.net.Uri

import java.util.Objects

import app.strings.StringDecoderA
import app.strings.StringDecoderB

class FileInfo (private var name: String? = null, private var size: Long = 0, private var lastModified: Long = 0, private var path: String? = null, private var mimeType: String? = null, private var uri: Uri? = null, private var title: String? = null) {

    /**
     * Returns the same path field as getPath.
     */
    fun getDocumentPath(): String? {
        return path
    }

    fun getLastModified(): Long {
        return lastModified
    }

    fun getSize(): Long = size

    fun getUri(): Uri? {
        return uri
    }

    fun getPath(): String? {
        return path
    }

    fun setName(name: String?) {
        this.name = name
    }

    /**
     * Because hashCode is derived from path, changing it on an instance already stored in a
     * HashSet or used as a HashMap key leaves that instance in the wrong bucket.
     */
    fun setPath(path: String?) {
        this.path = path
    }

    fun setSize(size: Long) {
        this.size = size
    }

    fun setMimeType(mimeType: String?) {
        this.mimeType = mimeType
    }

    fun setLastModified(lastModified: Long) {
        this.lastModified = lastModified
    }

    fun setUri(uri: Uri?) {
        this.uri = uri
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || FileInfo::class.java != obj.javaClass) return false
        val other = obj as FileInfo
        return path == other.getPath()
    }

    override fun hashCode(): Int {
        return Objects.hash(path)
    }

    override fun toString(): String {
        return StringDecoderB.decryptString(byteArrayOf(),141) + (name) + StringDecoderA.decryptString(byteArrayOf(),195) + size + StringDecoderA.decryptString(byteArrayOf(),81) + lastModified + StringDecoderB.decryptString(byteArrayOf(),181) + path + StringDecoderA.decryptString(byteArrayOf(),208) + mimeType + StringDecoderA.decryptString(byteArrayOf(),75) + uri + StringDecoderA.decryptString(byteArrayOf(),190) + title + StringDecoderA.decryptString(byteArrayOf(),162)
    }
}
