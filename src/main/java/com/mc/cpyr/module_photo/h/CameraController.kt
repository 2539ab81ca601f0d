package com.mc.cpyr.module_photo.h

/** The camera the capture page drives: lens, torch, preview size and the listeners it reports to. */
interface CameraController {
    val rotation: Int
    var front: Boolean
    val torchState: Int
    val previewWidth: Int
    val previewHeight: Int

    val isFront: Boolean
        get() = front

    fun setCameraCallback(callback: CameraCallback)
    fun setOnSurfaceListener(listener: SurfaceListener)
    fun setOnFrameListener(listener: FrameListener)

    fun setCallback(callback: CameraCallback) = setCameraCallback(callback)
    fun setSurfaceListener(listener: SurfaceListener) = setOnSurfaceListener(listener)
    fun setFrameListener(listener: FrameListener) = setOnFrameListener(listener)

    fun startCamera()
    fun stopCamera()
    fun switchCamera()

    /** Turns the torch on or off; true when it is now on. */
    fun toggleTorch(): Boolean

    /** Flashes the torch for a capture when it is on. */
    fun pulseTorch()
}
