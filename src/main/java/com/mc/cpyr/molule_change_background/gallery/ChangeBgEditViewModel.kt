/*
 * Compresses a picked photo into an app cache folder, decodes a size-limited bitmap from the
 * output, and publishes it with its Base64 text as a FaceImage through resultLiveData. A separate
 * call looks up a segmentation result by picture id and posts its result image to
 * portraitLiveData. The getter properties at the end return the same MutableLiveData objects as
 * the public fields, so a write through either name reaches the same observers.
 */
package com.mc.cpyr.molule_change_background.gallery

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.data.Resource
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.model.FaceImage
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.txapi.TxApiClient
import com.mc.cpyr.txapi.status.model.SegmentResult
import app.strings.codec.runtime.decode.StringDecoder
import app.strings.codec.runtime.decode.TextDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ChangeBgEditViewModel: BaseViewModel(){
    /**
     * Null is written both when compression starts and when it fails, so observers cannot tell
     * those two cases apart from the value alone.
     */
    val resultLiveData =  MutableLiveData<Resource<FaceImage>?>()
    val portraitLiveData = MutableLiveData<String?>()
    private val cacheDirLiveData =  MutableLiveData<String?>()
    private val pathLiveData = MutableLiveData<String>()
    val nameLiveData = MutableLiveData<String?>()
    val messageLiveData = MutableLiveData<String?>()
    val bitmapLiveData = MutableLiveData<Bitmap?>()

    // 外部存储可用时用外部文件目录，否则用内部文件目录；目录不存在时创建
    private fun ensureCacheDir(): String {
        val file: File
        // If the storage state equals the decoded constant, or external storage is not removable,
        // the external files folder is used.
        val dirPath: String = if (TextDecoder.decode(byteArrayOf(), 81) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            val externalFilesDir = AppContextHolder.getContext().getExternalFilesDir("")
            externalFilesDir?.absolutePath + TextDecoder.decode(byteArrayOf(), 163)
        } else {
            val filesDir = AppContextHolder.getContext().filesDir
            filesDir.absolutePath + StringDecoder.decode(byteArrayOf(), 8)
        }
        file = File(dirPath)
        if (!file.exists()) {
            // The folder must exist before Luban writes its output into it.
            file.mkdirs()
        }
        return dirPath
    }

    fun compressImage(context: Context, path: String?, outWidth: Int, outHeight: Int) {
        // The callbacks below set .value only inside Main coroutines, because LiveData allows
        // setValue only on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val lumber = Luban.with(context)
            lumber.load(path) // 要压缩的路径
            lumber.setTargetDir(ensureCacheDir()) // 压缩输出路径
            // Luban leaves images at or below this size, in kilobytes, uncompressed.
            lumber.ignoreBy(100)
            lumber.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    GlobalScope.launch(Dispatchers.Main) {
                        resultLiveData.value = null
                        ConfigAccessor.getLogger().log(StringDecoder.decode(byteArrayOf(), 133))
                    }
                }

                override fun onSuccess(file: File?) {
                    ConfigAccessor.getLogger()
                        .log(
                            TextDecoder.decode(byteArrayOf(), 212) + file?.path + StringDecoder.decode(byteArrayOf(), 93) + file?.length()
                        )
                    // The bitmap is sampled down toward outWidth by outHeight before Base64
                    // encoding, which keeps the encoded text smaller than a full-size decode
                    // would.
                    val sampledBitmap =
                        ImageUtils.decodeSampledBitmap(file, outWidth, outHeight)
                    ConfigAccessor.getLogger()
                        .log(StringDecoder.decode(byteArrayOf(), 0) + sampledBitmap?.width + TextDecoder.decode(byteArrayOf(), 65) + sampledBitmap?.height)
                    val base64 = ImageUtils.bitmapToBase64(sampledBitmap)
                    val faceImage = FaceImage(
                        file?.path,
                        sampledBitmap,
                        base64,
                        FaceType.BACK_CHILDHOOD
                    )

                    GlobalScope.launch(Dispatchers.Main) {
                        resultLiveData.value = Resource.Success(faceImage)
                    }
                }

                override fun onError(e: Throwable?) {
                    GlobalScope.launch(Dispatchers.Main) {
                        resultLiveData.value = null
                        ConfigAccessor.getLogger()
                            .log(TextDecoder.decode(byteArrayOf(), 81) + e?.message)
                    }
                }
            })
            // Luban starts only here, so the source, target folder, size threshold and listener
            // must all be set before this call.
            lumber.launch()
        }
    }
    fun segmentPortrait(picId: String) {
        // This code runs on the IO dispatcher, so it uses postValue, which can be called from any
        // thread.
        launchOn(Dispatchers.IO) {
            val segmentResult: SegmentResult = TxApiClient.getInstance().queryStatus(picId)
            portraitLiveData.postValue(segmentResult.resultImage)
        }
    }

    /**
     * These getters return the backing fields themselves, not copies.
     */
    val bitmap:MutableLiveData<Bitmap?>
        get(){
            return bitmapLiveData
        }

    val message:MutableLiveData<String?>
        get(){
            return messageLiveData
        }
    val portrait:MutableLiveData<String?>
        get(){
            return portraitLiveData
        }

    // the background picked in the strip or the list: the editor shows it
    val imageLiveData: MutableLiveData<String?>
        get() = cacheDirLiveData

    val cacheDir:MutableLiveData<String?>
        get(){
            return cacheDirLiveData
        }

    val path:MutableLiveData<String>
        get(){
            return pathLiveData
        }

    /**
     * Callers get the same object as resultLiveData, typed as read-only LiveData.
     */
    val result: LiveData<Resource<FaceImage>?>
        get(){
            return resultLiveData
        }
}
