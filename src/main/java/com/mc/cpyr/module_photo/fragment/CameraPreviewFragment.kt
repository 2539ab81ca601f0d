/*
 * Shows a live camera preview for the selected face effect and turns a capture into a saved image
 * that is handed to the next screen. Each onResume builds a fresh CameraRenderer and
 * CameraXController, links the CameraInteractor, and asks for permission. On success it starts the
 * camera and mounts a new CainTextureView whose surface callbacks feed the renderer. Camera frames
 * reach the renderer through onFrameAvailable, and a capture returns through onBitmap, which
 * writes a temp file and routes onward with its path. Teardown runs in reverse: onPause pauses the
 * renderer, stops the camera and clears the interactor listener, then onStop stops the renderer.
 */
package com.mc.cpyr.module_photo.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.camera.core.TorchState
import androidx.core.content.ContextCompat
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseFragment
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.log.CameraLog
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.module_photo.R
import com.mc.cpyr.module_photo.camera.render.CameraRenderer
import com.mc.cpyr.module_photo.h.BitmapListener
import com.mc.cpyr.module_photo.h.CameraCallback
import com.mc.cpyr.module_photo.h.CameraController
import com.mc.cpyr.module_photo.controller.CameraInteractor
import com.mc.cpyr.module_photo.h.CameraXController
import com.mc.cpyr.module_photo.h.FrameListener
import com.mc.cpyr.module_photo.h.SurfaceListener
import com.mc.cpyr.module_photo.databinding.CameraPreviewBinding
import com.mc.cpyr.module_photo.utils.BitmapIo
import com.mc.cpyr.module_photo.utils.CacheFileHelper
import com.mc.cpyr.module_photo.widget.CainTextureView
import com.vellafen.openlib.click.setDebouncedClick
import com.vellafen.openlib.system.PermissionRequester
import com.tencent.mmkv.MMKV

/**
 * Registered as a routed destination; the four listener interfaces let the controller and
 * interactor call back into this fragment directly.
 */
@Route(path = "/photo/camera")
class CameraPreviewFragment : BaseFragment<CameraPreviewBinding>(),
    CameraCallback, SurfaceListener, FrameListener, BitmapListener {

    /**
     * Default MMKV store holding the usage counters written in initView and recordFeatureUsage.
     */
    private val settings: MMKV = MMKV.defaultMMKV()

    /**
     * These are set in initCamera on every onResume, so touching them earlier throws; textureView
     * is only set once permission is granted.
     */
    lateinit var presenter: CameraController
    lateinit var textureView: CainTextureView
    lateinit var renderer: CameraRenderer
    lateinit var interactor: CameraInteractor

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CameraPreviewBinding =
        CameraPreviewBinding.inflate(inflater, container, false)

    @SuppressLint("RestrictedApi")
    override fun initView() {
        super.initView()
        // Reads a counter that defaults to 1 and stores it plus one, so a first visit writes 2.
        val count = settings.decodeInt(
            StringDecoderB.decryptString(
                byteArrayOf(), 1
            ), 1
        )
        settings.encode(StringDecoderB.decryptString(byteArrayOf(), 61), count + 1)
        recordFeatureUsage()

        binding.faceTypeLabel.text = CameraFaceDispatch.instance.getType().value

        binding.backButton.setDebouncedClick {
            EventReporter.instance.reportBackClick()
            CameraFaceDispatch.instance.applyFaceEffect(StringDecoderB.decryptString(byteArrayOf(), 107))
            activity?.finish()
        }
        binding.torchButton.setDebouncedClick {
            EventReporter.instance.reportTorchClick()
            // The state returned by toggleTorch is only logged; the icon is redrawn from
            // presenter.torchState.
            val state = presenter.toggleTorch()
            CameraLog.instance.log(StringDecoderB.decryptString(byteArrayOf(), 172) + state)
            updateToggleIcon()
        }
        binding.switchButton.setDebouncedClick {
            EventReporter.instance.reportSwitchClick()
            // Re-enables capture, which stays off after a capture until the camera is switched or
            // the next permission request runs.
            binding.captureButton.isEnabled = true
            presenter.switchCamera()
        }
        binding.galleryButton.setDebouncedClick {
            EventReporter.instance.reportGalleryClick()
            // The result goes to PermissionResultAction, which opens another route on grant or
            // shows a toast on denial.
            PermissionRequester.requestPermissions(this, arrayOf<String>(), PermissionResultAction)
        }
        binding.captureButton.setDebouncedClick {
            EventReporter.instance.reportCaptureClick()
            // Disabled so repeated taps cannot start a second capture; the image comes back later
            // through onBitmap.
            binding.captureButton.isEnabled = false
            CameraLog.instance.log(StringDecoderB.decryptString(byteArrayOf(), 219) + presenter.isFront)
            presenter.pulseTorch()
            renderer.capture()
        }
        // Plain listener, not debounced; INVISIBLE keeps the seek bar's layout space while it is
        // hidden.
        binding.settingsButton.setOnClickListener {
            EventReporter.instance.reportSettingsClick()
            val seekBar: SeekBar = binding.seekBar
            if (seekBar.visibility == View.VISIBLE) seekBar.visibility = View.INVISIBLE else seekBar.visibility = View.VISIBLE
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Both filter values follow the slider as a fraction, so progress 50 sets each to
                // 0.5f.
                interactor.filter.intensity = progress / 100.0f
                interactor.filter.strength = progress / 100.0f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Bumps a counter for the current face type, reading a default of 1 before the increment;
     * types outside these four record nothing.
     */
    private fun recordFeatureUsage() {
        when (CameraFaceDispatch.instance.getType()) {
            FaceType.CARTOON -> settings.encode(
                StringDecoderA.decryptString(byteArrayOf(), 246),
                settings.decodeInt(
                    StringDecoderA.decryptString(byteArrayOf(), 204),
                    1
                ) + 1
            )
            FaceType.SWAP_GENDER -> settings.encode(StringDecoderA.decryptString(byteArrayOf(), 81), settings.decodeInt(StringDecoderB.decryptString(byteArrayOf(), 60), 1) + 1)
            FaceType.BACK_CHILDHOOD -> settings.encode(StringDecoderA.decryptString(byteArrayOf(), 140), settings.decodeInt(StringDecoderA.decryptString(byteArrayOf(), 250), 1) + 1)
            FaceType.AGE_CHANGE -> settings.encode(
                StringDecoderB.decryptString(
                    byteArrayOf(), 222
                ), settings.decodeInt(StringDecoderA.decryptString(byteArrayOf(), 57), 1) + 1
            )
            else -> {}
        }
    }

    private fun updateRendererSize() {
        // A sideways sensor swaps the preview's width and height.
        val rotated = presenter.rotation == 90 || presenter.rotation == 270
        // For example, a 1280x720 preview at rotation 90 gives a 720x1280 viewport.
        val w: Int = if (rotated) presenter.previewHeight else presenter.previewWidth
        val h: Int = if (rotated) presenter.previewWidth else presenter.previewHeight
        renderer.setViewport(w, h)
    }

    override fun onSurfaceReady(surface: SurfaceTexture) {
        renderer.setSurface(surface)
    }

    private fun initCamera() {
        // Runs on every resume, replacing the previous renderer and controller; the renderer is
        // initialized before the controller is created and given its three listeners.
        interactor = CameraInteractor.getInstance()
        renderer = CameraRenderer(requireContext())
        renderer.initialize()
        presenter = CameraXController(this, ContextCompat.getMainExecutor(requireContext()))
        presenter.setCallback(this)
        presenter.setFrameListener(this)
        presenter.setSurfaceListener(this)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        CameraLog.instance.log(StringDecoderB.decryptString(byteArrayOf(), 156))
        super.onDetach()
    }

    private fun onCameraOpened() {
        CameraLog.instance.log(StringDecoderB.decryptString(byteArrayOf(), 76))
        // The camera is started before the viewport is sized, so updateRendererSize reads the
        // controller's preview size and rotation after startCamera.
        presenter.startCamera()
        updateRendererSize()
    }

    override fun onPause() {
        super.onPause()
        CameraLog.instance.log(StringDecoderA.decryptString(byteArrayOf(), 129))
        renderer.pause()
        pausePresenter()
        // Detaches the interactor from this paused fragment; requestCameraPermission attaches it
        // again on resume.
        interactor.listener = null
    }

    private fun pausePresenter() {
        presenter.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        EventReporter.instance.reportCameraPageShow()
        CameraLog.instance.log(StringDecoderA.decryptString(byteArrayOf(), 131))
        CameraFaceDispatch.instance.applyFaceEffect(StringDecoderB.decryptString(byteArrayOf(), 121))
        // initCamera must run before requestCameraPermission, which uses presenter and interactor.
        initCamera()
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        // Each resume resets to the front camera, even if the user had switched.
        presenter.front = true
        PermissionRequester.requestPermissions(this, arrayOf<String>()) { ok ->
            EventReporter.instance.reportPermissionResult()
            if (ok) {
                EventReporter.instance.reportPermissionGranted()
                // On grant the camera starts first, then any earlier preview view is removed and a
                // new TextureView is added whose surface events drive the renderer.
                onCameraOpened()
                textureView = CainTextureView(requireContext())
                binding.previewContainer.removeAllViews()
                binding.previewContainer.addView(textureView)
                textureView.surfaceTextureListener = surfaceListener
            } else {
                EventReporter.instance.reportPermissionDenied()
                // Denial shows a toast and closes the whole activity.
                Toast.makeText(requireContext(), StringDecoderB.decryptString(byteArrayOf(), 134), Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
        }
        // These lines run as soon as the request is issued, without waiting on its result.
        updateToggleIcon()
        binding.captureButton.isEnabled = true
        interactor.listener = this
    }

    override fun onStop() {
        super.onStop()
        CameraLog.instance.log(StringDecoderA.decryptString(byteArrayOf(), 171))
        // Stops the renderer after onPause has already paused it and stopped the camera.
        renderer.stop()
    }

    private fun updateToggleIcon() {
        if (presenter.torchState == TorchState.ON) {
            binding.torchButton.setBackgroundResource(R.drawable.ic_flash_on)
        } else {
            binding.torchButton.setBackgroundResource(R.drawable.ic_flash_off)
        }
    }

    /**
     * Keeps the renderer bound to the TextureView's surface and size; returning true from
     * onSurfaceTextureDestroyed tells TextureView to release the SurfaceTexture itself.
     */
    private val surfaceListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, w: Int, h: Int) {
            renderer.attachSurface(surface)
            renderer.resize(w, h)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, w: Int, h: Int) {
            renderer.resize(w, h)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            renderer.releaseSurface()
            CameraLog.instance.log(StringDecoderB.decryptString(byteArrayOf(), 152))
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    override fun onFrameAvailable(texture: SurfaceTexture) {
        // Called for each new camera frame and passes the update on to the renderer.
        renderer.updateFrame()
    }

    override fun onBitmap(bitmap: Bitmap) {
        // Saves the captured bitmap to a temp file, then routes to the next screen passing only
        // the file path as a string extra; the capture button stays disabled here.
        val path: String = CacheFileHelper.getTempFilePath(requireContext())
        CameraLog.instance.log(StringDecoderB.decryptString(byteArrayOf(), 238) + path)
        BitmapIo.saveBitmap(path, bitmap)
        ARouter.getInstance().build(StringDecoderB.decryptString(byteArrayOf(), 96)).withString(StringDecoderB.decryptString(byteArrayOf(), 128), path).navigation()
    }
}
