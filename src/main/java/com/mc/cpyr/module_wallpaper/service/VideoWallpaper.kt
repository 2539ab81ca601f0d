package com.mc.cpyr.module_wallpaper.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/**
 * The live wallpaper that plays the downloaded wallpaper video, looping and silent, on the wallpaper surface.
 * The detail page hands it the video file (videoPath) before it asks the system to show it; once the system
 * starts its engine outside the preview, the listener hears that it was applied.
 */
class VideoWallpaper : WallpaperService() {

    interface Listener {
        fun onApplied()
    }

    companion object {
        @JvmStatic
        var videoPath: String? = null

        private var listener: Listener? = null

        @JvmStatic
        fun setListener(listener: Listener?) {
            this.listener = listener
        }
    }

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        var player: MediaPlayer? = null
            private set

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val path = videoPath ?: return
            player = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(path)
                isLooping = true
                setVolume(0f, 0f)
                prepare()
                start()
            }
            if (!isPreview) listener?.onApplied()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            player?.apply { if (visible) start() else pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            player?.release()
            player = null
        }
    }
}
