/*
 * Starts a system DownloadManager download for a URL, or reacts to one already started for it. A
 * URL is hashed to a key, the key looks up a tag in a KvStore map, and the tag in turn keys the
 * saved download id as a string. startDownload either enqueues a new request and saves its id, or
 * reads the existing id back through queryStatus. A missing or failed entry has its id cleared and
 * the request is made again, and a successful one is opened with FileOpener.
 */
package com.tz.gg.zz.adsmodule.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logs
import com.dn.vi.app.repo.kv.KvStore
import com.tz.gg.pipe.FileOpener
import com.tz.gg.pipe.web.IDownloader
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.downloadManager

object Downloader {

    /**
     * Resolved from AppContextHolder on every access rather than cached, so the object needs no
     * setup call first.
     */
    private val appContext: Context
        get() = AppContextHolder.getContext()

    private val downloadManager: DownloadManager
        get() = appContext.downloadManager

    // Tag stored for the given URL
    private fun loadFileName(url: String): String {
        // The same URL always hashes to the same key, so repeated calls for one URL share one tag
        // and so one saved id.
        val key = KvStore.hashKey(url)
        return KvStore.getMapValue(StringDecoderA.decode(byteArrayOf(), 107), key)
    }

    fun startDownload(url: String) {
        val tag = loadFileName(url)
        // An empty string here is taken to mean that no download id has been stored for the tag
        // yet.
        KvStore.rx().getString(tag)
            .subscribeBy { savedId ->
                // No download id saved for this tag yet: enqueue a new download
                if (savedId.isEmpty()) {

                    val fileName = extractFileName(url)
                    // The destination below is in this public directory, so it is created first if
                    // it is missing.
                    val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    if (publicDir.exists().not()) {
                        publicDir.mkdirs()
                    }

                    val parse = Uri.parse(url)

                    val request = DownloadManager.Request(parse)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        .setTitle("${StringDecoderB.decode(byteArrayOf(), 180)}$tag]")
                        .setDescription(StringDecoderA.decode(byteArrayOf(), 105))
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                    val downloadId = downloadManager.enqueue(request)
                    // The id is saved under the tag so that the next call for the same URL takes
                    // the else branch instead of enqueueing a duplicate.
                    KvStore.putString(tag, downloadId.toString())
                    logger.info("${StringDecoderB.decode(byteArrayOf(), 236)}$tag${StringDecoderA.decode(byteArrayOf(), 145)}$url${StringDecoderA.decode(byteArrayOf(), 3)}$downloadId")
                    // The toast is posted to the main dispatcher because this callback runs on
                    // whatever thread the rx source emits on.
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(appContext, StringDecoderA.decode(byteArrayOf(), 96), Toast.LENGTH_SHORT).show()
                    }

                } else {
                    // A saved value that is not a number becomes 0, which falls through to the
                    // warning branch below.
                    val downloadId = savedId.toLongOrNull() ?: 0L
                    if (downloadId > 0) {
                        val taskInfo = queryStatus(downloadId)
                        logger.debug("${StringDecoderA.decode(byteArrayOf(), 181)}$taskInfo${StringDecoderB.decode(byteArrayOf(), 102)}$tag${StringDecoderA.decode(byteArrayOf(), 33)}$url${StringDecoderA.decode(byteArrayOf(), 193)}$savedId")
                        // a download that failed or is gone is asked for anew
                        if (taskInfo.taskId == -1 || taskInfo.taskId == DownloadManager.STATUS_FAILED) {
                            KvStore.putString(tag, "")
                            // Once the tag's value has been cleared, the recursive call reads it
                            // back as empty and enqueues a fresh download.
                            return@subscribeBy startDownload(url)
                        }
                        handleCompleted(downloadId, taskInfo)
                    } else {
                        logger.warn("${StringDecoderB.decode(byteArrayOf(), 198)}$tag${StringDecoderA.decode(byteArrayOf(), 201)}$url${StringDecoderA.decode(byteArrayOf(), 135)}$savedId")
                    }
                }
            }
    }

    val logger: Logs.Logger
        get() = Logs.getLogger(StringDecoderA.decode(byteArrayOf(), 27))

    /**
     * Looks up the single row for this id, and the use block closes the cursor on every path.
     */
    fun queryStatus(downloadId: Long): IDownloader.DownloadTask {
        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
        return cursor.use {
            if (it.moveToFirst()) {
                // If the named column is absent, getColumnIndex returns -1, which is mapped to
                // null and then to a default value of 0.
                val taskId = it.getColumnIndex(StringDecoderA.decode(byteArrayOf(), 111)).let { if (it == -1) null else it }?.let { index ->
                    cursor.getInt(index)
                } ?: 0
                val url = it.getColumnIndex(StringDecoderA.decode(byteArrayOf(), 157)).let { if (it == -1) null else it }?.let { index ->
                    cursor.getString(index)
                } ?: ""
                IDownloader.DownloadTask(taskId, url)
            } else {
                // A value of -1 marks that no row exists, and startDownload treats that the same
                // as a failed download.
                IDownloader.DownloadTask(-1,"")
            }
        }
    }

    // Last path segment of the URL, without the query part
    fun extractFileName(url: String): String {
        if (url.isEmpty()) return ""
        var slashIndex = -1
        var questionIndex = -1

        for (i in url.indices) {
            when (url[i]) {
                '/' -> slashIndex = i
                '?' -> {
                    questionIndex = i
                    break
                }
            }
        }

        return if (questionIndex != -1) url.substring(slashIndex + 1, questionIndex)
        else url.substring(slashIndex + 1)
    }

    fun handleCompleted(downloadId: Long, task: IDownloader.DownloadTask) {
        // Only the successful status opens the file; any other status does nothing.
        if (task.taskId == DownloadManager.STATUS_SUCCESSFUL) {
            FileOpener.create().open(appContext, task.url)
        }
    }
}
