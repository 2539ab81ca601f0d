// Stand-in for org.jetbrains.anko's Services.kt (anko-commons 0.10.8, not served): system services
// as Context properties.
@file:JvmName("ServicesKt")
package org.jetbrains.anko

import android.app.DownloadManager
import android.content.Context
import android.view.WindowManager

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

val Context.downloadManager: DownloadManager
    get() = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
