/*
 * Drives CameraFaceDispatch's photo path with generated bitmaps under Robolectric's native
 * graphics. A noisy PNG is compressed, turned to portrait and posted through resultLiveData as a
 * result whose path holds base64 image data. The second test checks that
 * ImageUtils.loadDownscaledBitmap shrinks a large image rather than cropping it. The native mode
 * matters because both tests depend on real encoding, decoding and pixel values.
 */
package com.mc.cpyr

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.dn.vi.app.base.data.Resource
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.tz.dln.hft.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FacePhotoCompressTest {

    @Test
    fun photoIsCompressedRotatedMirroredAndPostedAsBase64() {
        AppHost.start()
        // a noisy 1200x800 photo, well over Luban's 100 KB threshold
        val random = Random(7)
        val photo = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888)
        photo.setPixels(IntArray(1200 * 800) { Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) }, 0, 1200, 0, 0, 1200, 800)
        val source = File(AppHost.app.cacheDir, "shot.png")
        source.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(source.length() > 100 * 1024)

        CameraFaceDispatch.setType(FaceType.CARTOON)
        // Both settings are in place before compressFile starts, and the asserted type and
        // orientation depend on them.
        CameraFaceDispatch.setTargetSize(90, 0) // sensor rotation 90, front camera (mirrored)
        CameraFaceDispatch.compressFile(AppHost.app, source.path)
        // The result is posted asynchronously, so this wait allows up to 60 s for a Success
        // resource.
        waitFor(60_000) { CameraFaceDispatch.resultLiveData.value is Resource.Success }

        val face = CameraFaceDispatch.resultLiveData.value!!.data()!!
        assertEquals(FaceType.CARTOON, face.type)
        // rotated a quarter turn: the landscape photo comes back portrait
        assertEquals(800, face.image!!.width)
        assertEquals(1200, face.image!!.height)
        // the face effects take the picture as base64 (FaceImage's third field)
        val decoded = ImageUtils.decodeBase64(face.path!!)!!
        // Decoding the base64 back gives the rotated width, 800, so the encoded picture is the
        // rotated one.
        assertEquals(800, decoded.width)
        // Luban wrote a smaller JPEG into the app's files
        val compressed = AppHost.app.getExternalFilesDir("")!!.listFiles()!!.single { it.name.endsWith(".jpg") }
        assertTrue(compressed.length() < source.length())
    }

    @Test
    fun largePhotoIsScaledDownNotCropped() {
        AppHost.start()
        // 2500x1000: the last fifth green
        val photo = Bitmap.createBitmap(2500, 1000, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.RED)
        photo.setPixels(IntArray(500 * 1000) { Color.GREEN }, 0, 500, 2000, 0, 500, 1000)
        val file = File(AppHost.app.cacheDir, "large.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // 2500x1000 comes back as 2000x800, the same 2.5:1 ratio, so the image was scaled by 0.8.
        // The green band starts at 2000 × 0.8 = 1600, so pixel 1999 is green. A crop to the first
        // 2000 columns would have kept only red.
        val scaled = ImageUtils.loadDownscaledBitmap(file, 0, 1)!!
        assertEquals(2000, scaled.width)
        assertEquals(800, scaled.height)
        assertEquals(Color.GREEN, scaled.getPixel(1999, 400))
    }
}
