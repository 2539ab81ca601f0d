/*
 * Converts, loads, downloads and saves bitmaps for the camera library. The Base64 helpers go
 * through JPEG at quality 100. The file loaders decode from disk and pass the image through one
 * Matrix in a single createBitmap call; that Matrix holds a rotation, an optional mirror and, in
 * one variant, a downscale. Downloads use an OkHttp client: one streams to a file with progress
 * callbacks, and one decodes a bitmap from the response body. saveToGallery builds a timestamped
 * name and a folder, then writes the JPEG either as a plain file or through MediaStore, depending
 * on the Android version.
 */
package com.mc.cpyr.lib_camera.image

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.platform.PlatformInfo
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.HttpClientFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Утилиты для работы с изображениями.
 */
object ImageUtils {

    init {
        StringDecoderA.decode(byteArrayOf(), 28)
    }

    // Picks a known sub-folder of DCIM if one exists, otherwise DCIM itself
    private fun resolveSaveDirectory(): String {
        // The result is a folder name, not a path; saveToGallery appends it under DCIM.
        val root = Environment.getExternalStorageDirectory()
        val dcimDir = File(root.absolutePath, Environment.DIRECTORY_DCIM)
        if (dcimDir.exists()) {
            if (File(dcimDir, StringDecoderB.decode(byteArrayOf(), 213)).exists()) return StringDecoderA.decode(byteArrayOf(), 11)
            if (File(dcimDir, StringDecoderA.decode(byteArrayOf(), 74)).exists()) return StringDecoderA.decode(byteArrayOf(), 82)
        }
        return Environment.DIRECTORY_DCIM
    }

    fun decodeBase64(encodedString: String): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a supported image.
        val decodedBytes = Base64.decode(encodedString, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    fun encodeToBase64(bitmap: Bitmap?): String {
        // A null bitmap compresses nothing, so an empty byte array is encoded. The DEFAULT flags
        // wrap the output into lines, and JPEG drops any alpha channel.
        return ByteArrayOutputStream().use { stream ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        }
    }

    fun bitmapToBase64(bitmap: Bitmap?): String = encodeToBase64(bitmap)

    /** The picture in [file], decoded at the power-of-two sample size that keeps it at least [reqWidth] x [reqHeight]; whole where a side is not positive. */
    fun decodeSampledBitmap(file: File?, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (file == null) return null
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        var sample = 1
        if (reqWidth > 0 && reqHeight > 0) {
            // For a 4000x3000 file and a 1000x700 request, sample goes 1 to 2 (2000x1500) and then
            // to 4 (1000x750). It stops there because 4000/8 is below 1000, so the result is
            // 1000x750.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(file.path, options)
    }

    /**
     * A rotation of 0 and facing 1 skip both the rotation and the mirror, so the file comes back
     * decoded as it is.
     */
    fun loadRotatedBitmap(path: String): Bitmap? = loadRotatedBitmap(File(path), 0, 1)

    fun downloadFile(fileUrl: String, destinationPath: String, callback: (Int, Boolean) -> Unit) {
        val request = Request.Builder()
            .url(fileUrl)
            .build()

        val client = HttpClientFactory.createClient(false, false)
        // buffer and bytesRead are declared outside the callback and are reused by onResponse for
        // every chunk.
        val buffer = ByteArray(2048)
        var bytesRead = 0

        val file = File(destinationPath)
        // Any older file at the path is removed before the request, so a failed request leaves no
        // stale copy there.
        if (file.exists()) file.delete()

        client.newCall(request).enqueue(object : Callback {
            // A network failure reports 0 percent with the done flag false.
            override fun onFailure(call: Call, e: IOException) {
                ConfigAccessor.getConfig().log(StringDecoderA.decode(byteArrayOf(), 54))
                callback(0, false)
            }

            override fun onResponse(call: Call, response: Response) {
                ConfigAccessor.getConfig().log(StringDecoderA.decode(byteArrayOf(), 184))
                // an error page is no file
                if (!response.isSuccessful) return callback(0, false)

                val inputStream = response.body?.byteStream()
                val contentLength = response.body?.contentLength()

                FileOutputStream(file).use { fileOutputStream ->
                    var cumulativeBytes = 0
                    // Reading stops at the end of the stream. A null body skips the loop and
                    // leaves an empty file behind.
                    while (inputStream != null && inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                        cumulativeBytes += bytesRead

                        // Progress in percent, where the length is known; the flag is true once the whole body has arrived
                        if (contentLength != null && cumulativeBytes == contentLength.toInt()) {
                            ConfigAccessor.getConfig().log(StringDecoderA.decode(byteArrayOf(), 34))
                            callback(((cumulativeBytes.toFloat() / contentLength.toFloat()) * 100).toInt(), true)
                        } else if (contentLength != -1L) {
                            // With a length of 10000, the first 2048 bytes report 20 here with
                            // false. When the count reaches 10000, the branch above reports 100
                            // with true.
                            callback(((cumulativeBytes.toFloat() / contentLength!!.toFloat()) * 100).toInt(), false)
                        }
                    }
                    fileOutputStream.flush()
                    // a body of unknown length has arrived whole when it ends
                    if (contentLength == -1L) callback(100, true)
                    // Logs the expected length next to the number of bytes actually written.
                    ConfigAccessor.getConfig().log(
                        StringDecoderA.decode(byteArrayOf(), 194) + contentLength +
                            StringDecoderB.decode(byteArrayOf(), 161) + cumulativeBytes
                    )
                }
            }
        })
    }

    suspend fun downloadBitmap(url: String): Bitmap? {
        val request = Request.Builder()
            .url(url)
            .build()

        val client = HttpClientFactory.createClient(false, false)

        // execute blocks the calling coroutine's thread; use closes the response once decoding
        // finishes.
        client.newCall(request).execute().use { response ->
            ConfigAccessor.getConfig().log(StringDecoderB.decode(byteArrayOf(), 197))
            // The status code is not checked, and decodeStream returns null for a body that is not
            // an image.
            var bmp = BitmapFactory.decodeStream(response.body?.byteStream())
            ConfigAccessor.getConfig().log(StringDecoderA.decode(byteArrayOf(), 100))
            return bmp
        }
    }

    /**
     * The rotation by the negative sensor orientation is applied first, then facing 0 mirrors
     * horizontally. A null or missing file gives null.
     */
    fun loadRotatedBitmap(file: File?, sensorOrientation: Int, facing: Int): Bitmap? {

        if (file == null || !file.exists()) {
            return null
        }

        val matrix = Matrix()
        matrix.postRotate(-sensorOrientation.toFloat())
        if (facing == 0) {
            matrix.postScale(-1f, 1f)
        }

        // The whole image is decoded at full size, and the filtered createBitmap call produces the
        // transformed copy.
        var scaledBit = BitmapFactory.decodeFile(file.path)

        val rotaBitmap = Bitmap.createBitmap(
            scaledBit, 0, 0,
            scaledBit.width, scaledBit.height, matrix, true
        )
        return rotaBitmap
    }

    fun loadDownscaledBitmap(file: File?, sensorOrientation: Int, facing: Int): Bitmap?
    {
        if (file == null || !file.exists()) {
            return null
        }

        val matrix = Matrix()
        matrix.postRotate(-sensorOrientation.toFloat())
        if (facing == 0) {
            matrix.postScale(-1f, 1f)
        }

        var scaledBit = BitmapFactory.decodeFile(file.path)

        var scaledBitWi = scaledBit.width
        var scaledBitHi = scaledBit.height

        // Shrink the target size by 20% per step until both sides are at most 2000
        while(scaledBitHi > 2000 || scaledBitWi > 2000) {

            // For example, 4000x3000 goes to 3200x2400, then 2560x1920, then 2048x1536, then
            // 1638x1228, and stops there.
            var scaledBitHiNew = 0.8f * scaledBitHi.toFloat()
            var scaledBitWiNew = 0.8f * scaledBitWi.toFloat()

            scaledBitHi = scaledBitHiNew.toInt()
            scaledBitWi = scaledBitWiNew.toInt()
        }

        // preScale places the scaling before the rotation and mirror already in the matrix, so the
        // ratios refer to the sides of the unrotated source.
        matrix.preScale(scaledBitWi.toFloat() / scaledBit.width, scaledBitHi.toFloat() / scaledBit.height)
        val rotaBitmap = Bitmap.createBitmap(
            scaledBit, 0, 0,
            scaledBit.width, scaledBit.height, matrix, true
        )
        return rotaBitmap
    }

    suspend fun saveToGallery(context: Context, bitmap: Bitmap): Boolean {

        // The name is a fixed prefix, then the current time in milliseconds, then a fixed suffix,
        // so saves made in different milliseconds get different names.
        val outFileName = StringDecoderA.decode(byteArrayOf(), 107) + System.currentTimeMillis() +
            StringDecoderA.decode(byteArrayOf(), 47)

        // PlatformInfo chooses between a fixed sub-folder of Pictures and a sub-folder of DCIM
        // picked by resolveSaveDirectory.
        val outPath = if (PlatformInfo.prefersPicturesDirectory()) {
            Environment.DIRECTORY_PICTURES + File.separator + StringDecoderA.decode(byteArrayOf(), 163)
        } else {
            Environment.DIRECTORY_DCIM + File.separator + resolveSaveDirectory()
        }

        // Creating the directory and logging happen on the caller's context, before the switch to
        // IO.
        val saveDir = File( Environment.getExternalStorageDirectory().absolutePath, outPath)

        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }

        val outFile = File(saveDir, outFileName)

        ConfigAccessor.getConfig().log(StringDecoderB.decode(byteArrayOf(), 131) + outFile)

        return withContext(Dispatchers.IO) {

            // Before Android 10 the file is written directly, afterwards through MediaStore
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                ConfigAccessor.getConfig().log(StringDecoderB.decode(byteArrayOf(), 153) + outFile)

                // The method returns true once the stream is closed, whatever compress returns.
                outFile.outputStream().use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }

                // Sends a broadcast whose data is the Uri of the new file.
                context.sendBroadcast(
                    Intent(StringDecoderA.decode(byteArrayOf(), 33), Uri.fromFile(outFile))
                )

                return@withContext true

            } else {

                // On Android 10 and later, outFile is only logged; the image goes into a
                // MediaStore row described by these five pairs, one of which holds outFileName.
                val values = ContentValues().apply {
                    put(StringDecoderB.decode(byteArrayOf(), 165), StringDecoderB.decode(byteArrayOf(), 16))
                    put(StringDecoderA.decode(byteArrayOf(), 31), outFileName)
                    put(StringDecoderB.decode(byteArrayOf(), 181), StringDecoderA.decode(byteArrayOf(), 88))
                    put(StringDecoderB.decode(byteArrayOf(), 130), StringDecoderB.decode(byteArrayOf(), 134))
                    put(StringDecoderB.decode(byteArrayOf(), 122), StringDecoderA.decode(byteArrayOf(), 89))
                }

                // A null Uri from insert means no row was created, and the method then returns
                // false.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return@withContext false

                // The JPEG is written at quality 100 to the output stream of the new row, and use
                // closes that stream.
                context.contentResolver.openOutputStream(uri).use { outMem ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outMem)
                }

                return@withContext true
            }
        }
    }
}
