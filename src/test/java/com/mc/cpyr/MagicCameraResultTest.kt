package com.mc.cpyr

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.viewmodel.MagicCameraResultViewModel
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.module_magic_camera.DrawableIds
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.adapter.ThumbnailAdapter
import com.mc.cpyr.module_magic_camera.dialog.AnimatedTipDialog
import com.mc.cpyr.module_magic_camera.dialog.FaceTypeDialog
import com.mc.cpyr.module_magic_camera.view.activity.MagicCameraResultActivity
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraResultFragment
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import com.tz.dln.hft.AppHost
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagicCameraResultTest {

    private val errors = mutableListOf<Throwable>()
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun start() {
        AppHost.start()
        WorkScheduler.enabled = true
        // what the background calls and the dialogs' result streams throw
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors += e } }
        RxJavaPlugins.setErrorHandler { synchronized(errors) { errors += it } }
    }

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /** Runs the main looper until [done], keeping what the runs throw in [errors]. */
    private fun drain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { synchronized(errors) { errors += it } }
            check(System.currentTimeMillis() < end) { "timed out: $errors" }
            Thread.sleep(20)
        }
    }

    private fun resultPage(): Pair<AppCompatActivity, MagicCameraResultFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/magic/camera/result").navigation() as MagicCameraResultFragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        return activity to page
    }

    @Test
    fun resultTakesTheFaceAsksForTheLevelShowsTheAnswerAndSavesIt() {
        // /magic/camera/result/main: the host stops on its hidden fragment route (MagicCameraResultActivity.kt:18)
        val stop = runCatching { Robolectric.buildActivity(MagicCameraResultActivity::class.java).setup() }.exceptionOrNull()
        assertTrue(generateSequence(stop) { it.cause }.any { it is HandlerException })

        val (activity, page) = resultPage()
        // the compressed face of an age-change photo
        CameraFaceDispatch.setType(FaceType.AGE_CHANGE)
        val photo = File(AppHost.app.cacheDir, "face.jpg")
        photo.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        CameraFaceDispatch.compressFile(AppHost.app, photo.path)
        val thumbnails = activity.findViewById<RecyclerView>(R.id.face_recycler_view)
        drain { thumbnails.adapter!!.itemCount == 5 && thumbnails.findViewHolderForAdapterPosition(2) != null }
        val levels = (thumbnails.adapter as ThumbnailAdapter).data
        // the photo, then the age levels 80, 70, 60, 50; the first level is the one asked for
        assertEquals(listOf(0L, 80L, 70L, 60L, 50L), levels.map { it.pos })
        assertEquals(80L, levels.single { it.isSelect }.pos)
        assertEquals("AGE_CHANGE", activity.findViewById<android.widget.TextView>(R.id.face_type_text).text.toString())

        // another level, then submit: processFace goes to Tencent Cloud's age change (ApiService.postBatch), which
        // refuses the hidden SecretId (TxApiClient.kt:42-44)
        thumbnails.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.magic_thumbnail_image).performClick()
        assertEquals(70L, levels.single { it.isSelect }.pos)
        activity.findViewById<View>(R.id.submit_button).performClick()
        drain { synchronized(errors) { errors.count { it is TencentCloudSDKException } >= 2 } }
        assertTrue(errors.filterIsInstance<TencentCloudSDKException>().all { e -> e.stackTrace.any { it.className.contains("ApiService\$postBatch") } })

        // the answer posted to resultLive is shown for the selected level
        val answer = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)
        ViewModelProvider(page, ViewModelProvider.NewInstanceFactory())[MagicCameraResultViewModel::class.java]
            .resultLive.postValue(ImageUtils.encodeToBase64(answer))
        drain { levels[2].result != null }
        assertEquals(30, levels[2].result!!.image!!.width)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.preview_container).visibility)

        // save to the gallery (MediaStore, here the test's small provider); the tip dialog then plays its
        // Lottie tick, a hidden asset name ("") Lottie can't load (AnimatedTipDialog.kt:48)
        Robolectric.buildContentProvider(SaveAndCameraDialogsTest.MediaProvider::class.java).create("media")
        activity.findViewById<View>(R.id.save_button).performClick()
        drain { levels[2].isPurchase && errors.any { it.message == "Unable to parse composition" } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is AnimatedTipDialog })
    }

    @Test
    fun faceTypeDialogOffersAnotherEffectAndTheScreenTakesItsOrdinal() {
        val errors0 = errors.size
        val (activity, _) = resultPage()
        // back offers another effect
        activity.onBackPressedDispatcher.onBackPressed()
        drain { activity.supportFragmentManager.fragments.any { it is FaceTypeDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<FaceTypeDialog>().single()
        val cover = shadowOf((dialog.requireView().findViewById<ImageView>(R.id.magic_face_cover)).drawable).createdFromResId
        val offered = mapOf(
            DrawableIds.faceAgeChange to FaceType.AGE_CHANGE, DrawableIds.faceBackChildhood to FaceType.BACK_CHILDHOOD,
            DrawableIds.faceCartoon to FaceType.CARTOON, DrawableIds.faceSwapGender to FaceType.SWAP_GENDER,
        ).getValue(cover)
        // no face yet: the current type reads as BACK_CHILDHOOD, so another one is offered
        assertNotEquals(FaceType.BACK_CHILDHOOD, offered)

        // confirm: the screen sets the type of the dialog's ordinal, then goes to capture by a hidden route
        // (MagicCameraResultFragment.kt:154)
        dialog.requireView().findViewById<View>(R.id.magic_face_btn_confirm).performClick()
        drain { errors.size > errors0 }
        assertEquals(offered, CameraFaceDispatch.getType())
        assertTrue(generateSequence(errors.last()) { it.cause }.any { it is HandlerException })
    }
}
