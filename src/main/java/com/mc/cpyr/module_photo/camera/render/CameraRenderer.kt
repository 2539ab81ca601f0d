package com.mc.cpyr.module_photo.camera.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.view.Surface
import com.mc.cpyr.module_photo.controller.CameraInteractor

/**
 * Stand-in for the camera's GL renderer (a renderer is not rebuilt): reading the camera's pixels out of its
 * texture takes GL, so each frame is a blank bitmap of the camera's size, drawn through the beauty filter onto
 * the preview's surface. [capture] hands the current frame, filtered, to [CameraInteractor.listener].
 */
class CameraRenderer(private val context: Context) {
    private var input: SurfaceTexture? = null
    private var output: Surface? = null
    private var outputWidth = 0
    private var outputHeight = 0
    private var frameWidth = 0
    private var frameHeight = 0
    private var frame: Bitmap? = null
    private var running = false

    fun initialize() {
        running = true
    }

    /** The camera's texture, where its frames arrive. */
    fun setSurface(surface: SurfaceTexture) {
        input = surface
    }

    /** The preview view's texture, drawn to. */
    fun attachSurface(surface: SurfaceTexture) {
        output?.release()
        output = Surface(surface)
    }

    fun resize(width: Int, height: Int) {
        outputWidth = width
        outputHeight = height
    }

    fun releaseSurface() {
        output?.release()
        output = null
    }

    /** The camera frame's size, upright. */
    fun setViewport(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
    }

    /** Takes the newest camera frame and draws it. */
    fun updateFrame() {
        if (!running || frameWidth <= 0 || frameHeight <= 0) return
        input?.updateTexImage()
        val bitmap = frame?.takeIf { it.width == frameWidth && it.height == frameHeight }
            ?: Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
        frame = bitmap
        val surface = output ?: return
        val canvas = surface.lockCanvas(null) ?: return
        canvas.drawBitmap(bitmap, null, android.graphics.Rect(0, 0, outputWidth, outputHeight), filterPaint())
        surface.unlockCanvasAndPost(canvas)
    }

    /** The current frame with the filter applied, to the interactor's listener. */
    fun capture() {
        val source = frame ?: return
        val picture = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        Canvas(picture).drawBitmap(source, 0f, 0f, filterPaint())
        CameraInteractor.getInstance().listener?.onBitmap(picture)
    }

    // beauty: brightens by the filter's level
    private fun filterPaint(): Paint {
        val filter = CameraInteractor.getInstance().filter
        val lift = 40f * filter.intensity
        val matrix = ColorMatrix(floatArrayOf(
            1f, 0f, 0f, 0f, lift,
            0f, 1f, 0f, 0f, lift,
            0f, 0f, 1f, 0f, lift,
            0f, 0f, 0f, 1f, 0f
        ))
        return Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = ColorMatrixColorFilter(matrix) }
    }

    fun pause() {
        running = false
    }

    fun stop() {
        running = false
        releaseSurface()
        input = null
    }
}
