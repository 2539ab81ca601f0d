/*
 * Drives a CameraX preview and image-analysis pair bound to one lifecycle owner, tracking the
 * active lens and a torch flag. startCamera rebuilds both use cases for the current lens and
 * target size and binds them. Each new preview output replaces the held SurfaceTexture and is
 * handed to the listeners. toggleTorch only flips the flag, which pulseTorch turns into a
 * half-second flash.
 */
package com.mc.cpyr.module_photo.h

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.util.Size
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.lifecycle.LifecycleOwner
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_camera.image.util
import com.mc.cpyr.lib_common.utils.MessageHelper
import java.util.concurrent.Executor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraXController(
    lifecycleOwner: LifecycleOwner,
    executor: Executor
) : CameraController {
    /**
     * Both are set only in createUseCases; reading them before startCamera, as pulseTorch or
     * switchCamera do, throws UninitializedPropertyAccessException.
     */
    lateinit var preview: Preview
    lateinit var imageAnalysis: ImageAnalysis

    private val torchOff = 0
    private val torchOn = 1

    private val baseWidth = 720
    private val baseHeight = 1280
    private var targetWidth = baseWidth
    private var targetHeight = baseHeight
    lateinit var lifecycleOwner: LifecycleOwner

    private var callback: CameraCallback? = null
    var surfaceListener: SurfaceListener? = null
        private set
    var frameListener: FrameListener? = null
        private set

    var surfaceTexture: SurfaceTexture? = null

    override var rotation = 90
        private set
    override var front = true
    override var torchState = torchOff
        private set

    /**
     * At rotation 90 or 270 the sides swap: with 720x1280 targets this reports 1280 wide and 720
     * high.
     */
    override val previewWidth: Int
        get() = if (rotation == 90 || rotation == 270) targetHeight else targetWidth
    override val previewHeight: Int
        get() = if (rotation == 90 || rotation == 270) targetWidth else targetHeight

    init {
        util.getConfig().log(StringDecoderB.decode(byteArrayOf(), 63))
        this.lifecycleOwner = lifecycleOwner
        front = true
        rotation = 90
    }

    override fun setCameraCallback(callback: CameraCallback) {
        this.callback = callback
    }

    override fun setOnSurfaceListener(listener: SurfaceListener) {
        surfaceListener = listener
    }

    override fun setOnFrameListener(listener: FrameListener) {
        frameListener = listener
    }

    private fun createUseCases() {
        // Every rebuild starts with the torch flag off, so restarting or switching lenses drops an
        // earlier toggle.
        torchState = torchOff

        val previewConfig = PreviewConfig.Builder()
            .setLensFacing(if (front) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
            .setTargetResolution(Size(targetWidth, targetHeight))
            .build()
        preview = Preview(previewConfig)
        preview.setOnPreviewOutputUpdateListener(object :
            Preview.OnPreviewOutputUpdateListener {
            override fun onUpdated(output: Preview.PreviewOutput) {
                // Releasing the previous texture first means only the latest output's texture is
                // held.
                releaseSurfaceTexture()
                surfaceTexture = output.surfaceTexture
                // Frames go to whichever frame listener is set when each frame arrives, not the
                // one set at setup.
                surfaceTexture?.setOnFrameAvailableListener { frameListener?.onFrameAvailable(it) }
                surfaceListener?.onSurfaceReady(surfaceTexture!!)
            }
        })

        val imageAnalysisConfig = ImageAnalysisConfig.Builder()
            .setLensFacing(if (front) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
            .setTargetResolution(Size(targetWidth, targetHeight))
            .setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
            .build()

        imageAnalysis = ImageAnalysis(imageAnalysisConfig)
    }


    private fun releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture?.release()
            surfaceTexture = null
        }
    }

    override fun startCamera() {
        // Unbinding first lets startCamera run again, as switchCamera does, without binding
        // duplicate use cases.
        CameraX.unbindAll()
        createUseCases()
        CameraX.bindToLifecycle(lifecycleOwner, preview, imageAnalysis)
        preview.enableTorch(false) //starts off
    }

    override fun toggleTorch(): Boolean {
        // The front lens gets no torch: a message is shown and false returned, leaving torchState
        // unchanged.
        if (front) {
            MessageHelper.show(StringDecoderB.decode(byteArrayOf(), 225))
            return false
        } else {

            // Returns the new state: off becomes on and returns true, on becomes off and returns
            // false; the hardware torch is not touched here.
            if (torchState == torchOff) {
                torchState = torchOn
                return true
            }
            if (torchState == torchOn) {
                torchState = torchOff
                return false
            }

        }
        return false
    }

    override fun pulseTorch() {
        util.getConfig().log(
            StringDecoderA.decode(byteArrayOf(), 198) + front
                    + StringDecoderA.decode(byteArrayOf(), 109) + torchState
        )
        // Only on the back lens with torchState on does the torch light, then a main-thread
        // coroutine turns it off 500 ms later.
        if (!front) {
            if (torchState == torchOn) {
                preview.enableTorch(true)
                MainScope().launch {
                    delay(500) // 500 milliseconds = 0.5 seconds
                    preview.enableTorch(false)
                }

            }
        }
    }


    @SuppressLint("RestrictedApi")
    override fun stopCamera() {
        CameraX.getCameraWithLensFacing(if (front) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
        CameraX.unbindAll()
        // The held texture is released and cleared, so the next preview output starts from null.
        releaseSurfaceTexture()
    }

    override fun switchCamera() {
        preview.enableTorch(false)
        stopCamera()
        // The lens flag flips between stop and start, so startCamera builds use cases for the
        // other lens.
        front = !front
        startCamera()
    }

}
