/*
 * Exposes Downloader through the IDownloader interface under a router path. init registers one
 * DownloadWatcher per service instance.
 */
package com.tz.gg.zz.adsmodule.download

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader

@Route(path = "/extsrv/downloader")
class DownloaderService : IDownloader {

    private var watcher: DownloadWatcher? = null

    override fun download(targetUrl: String) {
        Downloader.startDownload(targetUrl)
    }

    override fun init(context: Context?) {
        // The watcher is created and registered only once, and a null context skips this step.
        context?.takeIf { watcher == null }?.let {
            watcher = DownloadWatcher(it)
            watcher?.register()
        }
    }
}
