package com.tz.gg.zz.adsmodule.download

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.repo.kv.KvStore
import com.tz.dln.hft.AppHost
import com.tz.gg.pipe.web.IDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloaderServiceTest {

    @Before
    fun startApp() {
        AppHost.start()
    }

    private val url = "http://127.0.0.1:1/files/game.apk?from=web"

    @Test
    fun routeGivesTheServiceWhichEnqueuesOnceAndKeepsTheIdPerUrl() {
        val service = ARouter.getInstance().build("/extsrv/downloader").navigation() as IDownloader
        assertTrue(service is DownloaderService)
        val app = AppHost.app
        // init (run by ARouter) registered the watcher for the download broadcasts
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is DownloadWatcher })

        service.download(url)
        shadowOf(Looper.getMainLooper()).idle()
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, dm.requestCount)
        val id = KvStore.get(KvStore.hashKey(url))!!.value.toLong()
        assertEquals(url, shadowOf(dm.getRequest(id)).uri.toString())

        // the same URL again: its id is found, no second download
        service.download(url)
        assertEquals(1, dm.requestCount)

        // a finished-download broadcast: the hidden column names give status 0, so nothing is opened
        app.sendBroadcast(Intent("").putExtra("", id))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)

        // a download (past the first id, 0, which the downloader takes for none) removed from the system's list:
        // asked for again, it is enqueued anew
        val other = "http://127.0.0.1:1/files/other.apk"
        service.download(other)
        val otherId = KvStore.get(KvStore.hashKey(other))!!.value.toLong()
        (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).remove(otherId)
        service.download(other)
        val newId = KvStore.get(KvStore.hashKey(other))!!.value.toLong()
        assertTrue(newId != otherId)
        assertEquals(other, shadowOf(dm.getRequest(newId)).uri.toString())
    }

    @Test
    fun fileNameIsTheLastPathSegmentWithoutQuery() {
        assertEquals("game.apk", Downloader.extractFileName(url))
        assertEquals("a.zip", Downloader.extractFileName("a.zip"))
        assertEquals("", Downloader.extractFileName("http://h/dir/"))
        assertEquals("", Downloader.extractFileName(""))
    }
}
