package com.mc.cpyr.module_photo

import android.app.Application
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import com.tz.dln.hft.AppHost
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraCaptureTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun hostStopsOnItsHiddenFragmentRoute() {
        AppHost.start()
        val stop = runCatching { Robolectric.buildActivity(CameraPreviewActivity::class.java).create() }.exceptionOrNull()
        // CameraPreviewActivity.kt:26 asks ARouter for the hidden route ""
        assertTrue(stop is HandlerException)
    }

    @Test
    fun previewGetsAFrameSwitchesLensTogglesTorchAndCapturesToAFile() {
        AppHost.start()
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // the capture page as its host puts it into the host's layout
        val fragment = ARouter.getInstance().build("/photo/camera").navigation() as Fragment
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        activity.setContentView(BindingIds.cameraPreviewLayout)
        activity.supportFragmentManager.beginTransaction().replace(PhotoIds.fragmentContainer, fragment).commitNow()
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = fragment as CameraPreviewFragment

        // the stand-in camera's frame went through to the renderer; one preview view however often it resumes
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, camera.binding.previewContainer.childCount)
        assertTrue(camera.binding.previewContainer.getChildAt(0) is com.mc.cpyr.module_photo.widget.CainTextureView)

        // the front lens has no torch; on the back lens the torch turns on
        assertTrue(camera.presenter.front)
        camera.binding.torchButton.performClick()
        assertEquals(0, camera.presenter.torchState)
        camera.binding.switchButton.performClick()
        assertFalse(camera.presenter.front)
        Thread.sleep(600) // the buttons take one click in 500 ms
        camera.binding.torchButton.performClick()
        assertEquals(1, camera.presenter.torchState)
        assertEquals(R.drawable.ic_flash_on, shadowOf(camera.binding.torchButton.background).createdFromResId)

        // capture: the frame is written to a file, then the picture page's route (hidden) stops it
        camera.binding.captureButton.performClick()
        assertFalse(camera.binding.captureButton.isEnabled)
        val shot = activity.cacheDir.listFiles()!!.single { it.name.startsWith("capture_") }
        val picture = BitmapFactory.decodeFile(shot.path)
        assertEquals(720, picture.width)
        assertEquals(1280, picture.height)
        assertTrue(errors.single().cause is HandlerException) // CameraPreviewFragment.kt:262
    }
}
