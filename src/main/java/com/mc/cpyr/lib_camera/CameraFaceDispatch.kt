/*
 * Holds one shared face-effect type and target size, and compresses an image with Luban on an IO
 * coroutine. It then turns the result into a rotated bitmap and a base64 string, and publishes a
 * FaceImage through resultLiveData on the main thread. Call setType and setTargetSize before
 * compressFile: width and height are captured when compress is called, but type is read only when
 * onSuccess runs. The compressed file goes to the directory from ensureStorageDir. applyFaceEffect
 * works apart from compression and logs an event carrying the path and a one-entry map chosen by
 * type.
 */
package com.mc.cpyr.lib_camera

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.data.Resource
import com.dn.vi.app.base.state.LoadState
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.model.FaceImage
import com.tz.gg.appproxy.EventDispatcher
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object CameraFaceDispatch {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: CameraFaceDispatch
        get() = this

    /**
     * Shared by every caller of this object; stays BACK_CHILDHOOD until setType is called.
     */
    private var type: FaceType = FaceType.BACK_CHILDHOOD

    fun setType(type: FaceType) {
        this.type = type
    }

    fun getType(): FaceType {
        return type
    }


    /**
     * Receives null from onStart and onError, and Resource.Success wrapping the FaceImage on
     * success.
     */
    private val _resultLiveData = MutableLiveData<LoadState<FaceImage?>>()
    val resultLiveData: LiveData<LoadState<FaceImage?>> = _resultLiveData

    /**
     * Until setTargetSize is called, width is 0 and height is -1; both go unchanged to
     * loadRotatedBitmap.
     */
    private var targetWidth = 0

    fun setTargetSize(width: Int, height: Int) {
        targetWidth = width
        targetHeight = height
    }

    private var targetHeight = -1

    /**
     * Passes the application context so the background job holds no reference to the caller's
     * context.
     */
    fun compressFile(context: Context, path: String) {
        ConfigAccessor.config.info(StringDecoderB.decode(byteArrayOf(), 247) + path)
        compress(context.applicationContext, path, targetWidth, targetHeight)
    }

    /**
     * Uses the internal filesDir when the storage state differs from the decoded value and
     * external storage is removable; otherwise it uses the app's external files directory. Each
     * branch adds a decoded suffix, and the folder is created if missing.
     */
    private fun ensureStorageDir(): String? {
        val storageDir: String = if (StringDecoderA.decode(byteArrayOf(), 128) != Environment.getExternalStorageState()
            && Environment.isExternalStorageRemovable()
        ) {
            AppContextHolder.getContext().filesDir.absolutePath + StringDecoderB.decode(byteArrayOf(), 143)
        } else {
            AppContextHolder.getContext().getExternalFilesDir("")?.absolutePath + StringDecoderA.decode(byteArrayOf(), 34)
        }
        val file = File(storageDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return storageDir
    }

    /**
     * Each of the four listed types logs one event under the given path; any other type logs
     * nothing.
     */
    fun applyFaceEffect(path: String) {
        ConfigAccessor.config.debug(StringDecoderB.decode(byteArrayOf(), 118) + getType().value)
        when (type) {
            FaceType.AGE_CHANGE -> {
                EventDispatcher.logEvent(
                    path,
                    mapOf(StringDecoderA.decode(byteArrayOf(), 255) to StringDecoderB.decode(byteArrayOf(), 91))
                )
            }

            FaceType.CARTOON -> {
                EventDispatcher.logEvent(
                    path,
                    mapOf(StringDecoderA.decode(byteArrayOf(), 124) to StringDecoderA.decode(byteArrayOf(), 98))
                )
            }

            FaceType.SWAP_GENDER -> {
                EventDispatcher.logEvent(
                    path,
                    mapOf(StringDecoderB.decode(byteArrayOf(), 195) to StringDecoderA.decode(byteArrayOf(), 123))
                )
            }

            FaceType.BACK_CHILDHOOD -> {
                EventDispatcher.logEvent(
                    path,
                    mapOf(StringDecoderB.decode(byteArrayOf(), 96) to StringDecoderA.decode(byteArrayOf(), 248))
                )
            }

            else -> {
            }
        }
    }


    /**
     * 压缩图片
     * path：需要压的文件路径
     */
    private fun compress(context: Context?, path: String, width: Int, height: Int) {
        // The launch is not tied to any lifecycle, so the compression keeps running after the
        // caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            Luban.with(context)
                .load(path)
                .setTargetDir(ensureStorageDir())
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    // LiveData.setValue must run on the main thread, so each callback moves to
                    // Dispatchers.Main before writing.
                    override fun onStart() {
                        GlobalScope.launch(Dispatchers.Main) {
                            _resultLiveData.value = null
                            ConfigAccessor.config.info(StringDecoderB.decode(byteArrayOf(), 100))
                        }
                    }

                    // Decoding and base64 encoding run on the callback's own thread; only the
                    // publish step moves to Main.
                    override fun onSuccess(file: File?) {
                        ConfigAccessor.config.info(
                            StringDecoderA.decode(byteArrayOf(), 239) + file?.path +
                                StringDecoderA.decode(byteArrayOf(), 251) + file?.length()
                        )
                        val bitmap = ImageUtils.loadRotatedBitmap(file, width, height)
                        val base64 = ImageUtils.encodeToBase64(bitmap)
                        // type is read here, so a setType call made while compression is running
                        // tags the result with the new type.
                        val img = FaceImage(file?.path, bitmap, base64, type)
                        GlobalScope.launch(Dispatchers.Main) {
                            _resultLiveData.value = Resource.Success(img)
                        }
                    }

                    // Clears the result instead of keeping the last image, and logs the exception
                    // message, which may be null.
                    override fun onError(e: Throwable?) {
                        GlobalScope.launch(Dispatchers.Main) {
                            _resultLiveData.value = null
                            ConfigAccessor.config.info(StringDecoderA.decode(byteArrayOf(), 57) + e?.message)
                        }
                    }
                }).launch()
        }
    }
}
