/*
 * Keeps string values as one UTF-8 file per key, read and written through okio, under a
 * subdirectory of the app's files directory. getEntry takes the cache lock, so callers asking for
 * the same cached key share one Entry. That Entry's synchronized read and write then take turns on
 * its file. put passes IOException on, while get turns any read failure, a missing file included,
 * into NoSuchElementException.
 */
package com.tz.gg.databinding

import android.content.Context
import android.util.LruCache
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException

class FileDiskKv(context: Context) : Store {
    private val appContext: Context = context.applicationContext
    /**
     * Holds at most 16 entries. An evicted key gets a new Entry on its next access, and that Entry
     * still points at the same file.
     */
    private val entryCache = LruCache<String, Entry>(16)

    private val cacheDir: File
        get() {
            // Checked on every access, so a deleted directory is created again before the next
            // Entry is built.
            val cachePath = File(appContext.filesDir, e.b.a.a.a.b.a(byteArrayOf(), 192))
            if (!cachePath.exists()) {
                cachePath.mkdirs()
            }
            return cachePath
        }

    private fun getEntry(key: String): Entry {
        val entries = entryCache
        synchronized(entries) {
            var entry: Entry? = entryCache.get(key)
            if (entry == null) {
                val cachePath = cacheDir
                entry = Entry(cachePath, key)
                entryCache.put(key, entry)
            }
            return entry
        }
    }

    @Throws(IOException::class)
    override fun put(key: String, value: String) {
        getEntry(key).write(value)
    }

    override fun get(key: String): String? {
        try {
            return getEntry(key).read()
        } catch (ex: Exception) {
            throw NoSuchElementException(e.b.a.a.a.a.a(byteArrayOf(), 201))
        }
    }

    private class Entry(val file: File, val key: String) {
        private val lazyFile = lazy { File(file, key) }

        @Synchronized
        @Throws(IOException::class)
        fun read(): String? {
            if (!lazyFile.value.exists()) {
                throw IOException(e.b.a.a.a.a.a(byteArrayOf(), 148) + key + "]")
            }
            // A zero-length file skips opening a source and yields an empty string, the same
            // result as a file whose content reads as empty.
            if (lazyFile.value.length() > 0L) {
                val text = lazyFile.value.source().buffer().use { source ->
                    source.readUtf8()
                }
                if (!(text == null || text.length == 0)) {
                    return text
                }
            }
            return ""
        }

        @Synchronized
        @Throws(IOException::class)
        fun write(value: String) {
            if (!lazyFile.value.exists()) {
                lazyFile.value.createNewFile()
            }
            // The sink opens without append, so each write replaces the previous value instead of
            // adding to it.
            lazyFile.value.sink().buffer().use { sink ->
                sink.writeUtf8(value)
            }
        }
    }
}
