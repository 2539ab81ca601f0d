/*
 * Robolectric tests of the photo module's screens: the gallery's two tabs, the confirm page and
 * the scan page with its progress dialog. photo() writes noise PNGs into the app cache, and
 * FakeMedia serves their paths as media rows through a provider set up under the "media"
 * authority, so the gallery reads them as device photos. Each flow is followed until routing
 * throws ARouter's HandlerException. When that happens off the call stack, an RxJava error handler
 * collects it, and reset() puts the default handler back after every test. The xxhdpi qualifier
 * makes every pixel size three times its dp value.
 */
package com.mc.cpyr.module_photo

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.provider.MediaStore
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.exception.HandlerException
import com.dn.vi.app.base.data.Resource
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_photo.dialog.PhotoProgressDialog
import com.mc.cpyr.module_photo.dialog.ScanActivity
import com.mc.cpyr.module_photo.fragment.PhotoGridFragment
import com.mc.cpyr.module_photo.fragment.SampleFragment
import com.mc.cpyr.module_photo.g.PhotoAdapter
import com.mc.cpyr.waitFor
import com.tz.dln.hft.AppHost
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoPagesTest {

    /** The device's media store: one row per path. */
    class FakeMedia : ContentProvider() {
        /**
         * Static because Robolectric constructs the provider itself; a test sets paths before
         * setupContentProvider, and each query reads whatever list is there at that moment.
         */
        companion object {
            var paths = listOf<String>()
        }

        override fun onCreate() = true
        /**
         * Projection, selection, arguments and sort order are all ignored: every query returns one
         * DATA column with one row per path, in list order, and an empty list gives an empty
         * cursor.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { paths.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun photo(name: String, w: Int = 1200, h: Int = 800): File {
        // A fresh Random(3) on each call gives every photo of the same size the same pixels, so
        // runs are repeatable.
        val random = Random(3)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The array has w * h entries, 1600 for a 40 x 40 photo, and a stride of w fills the
        // bitmap row by row.
        bitmap.setPixels(IntArray(w * h) { Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) }, 0, w, 0, 0, w, h)
        return File(AppHost.app.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun galleryListsDevicePhotosAndTheSamples() {
        AppHost.start()
        val shot = photo("shot.png", 40, 40)
        // The second path names a file that is never written, so a grid with exactly one item
        // shows that rows whose file is absent are dropped.
        FakeMedia.paths = listOf(shot.path, File(AppHost.app.cacheDir, "gone.jpg").path)
        Robolectric.setupContentProvider(FakeMedia::class.java, "media")

        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(activity.getString(R.string.button), tabs.getTabAt(0)!!.text)
        // 12 dp between the tabs (xxhdpi: 36 px)
        assertEquals(36, (tabs.getChildAt(0) as LinearLayout).dividerPadding)

        // tab 0: the device photos whose files are there
        val grid = activity.supportFragmentManager.findFragmentByTag("f0") as PhotoGridFragment
        // waitFor keeps running the main looper, so the result of the grid's loading, posted back
        // to it, can reach the adapter.
        waitFor { grid.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(shot.path, (grid.binding.recyclerView.adapter as PhotoAdapter).data.single().path)
        // A measure and layout pass is what makes the RecyclerView create item views; without it
        // findViewHolderForAdapterPosition returns null.
        grid.binding.recyclerView.measure(0, 0); grid.binding.recyclerView.layout(0, 0, 1080, 1920)
        val item = grid.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // a tap routes on with the path: the route is hidden (PhotoGridFragment.kt:58)
        assertThrows(HandlerException::class.java) { item.performClick() }

        // tab 1: the four samples; their file names are hidden (SampleViewModel.kt:21-30), so each is the sample folder itself
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // ViewPager2 creates the second page, tagged "f1", only when the looper runs after
        // currentItem changes.
        idle()
        val samples = activity.supportFragmentManager.findFragmentByTag("f1") as SampleFragment
        waitFor { samples.binding.recyclerView.adapter!!.itemCount == 4 }
        val paths = (samples.binding.recyclerView.adapter as PhotoAdapter).data.map { it.path }
        assertEquals(1, paths.toSet().size)
        assertTrue(File(paths[0]!!).isDirectory)
        // under a name, a sample drawable is written as a PNG
        val named = File(paths[0]!!, "face.png")
        com.mc.cpyr.module_photo.fragment.SampleViewModel().saveDrawableToFile(named, R.drawable.photo_face)
        // The drawable is 48 px at baseline density; at xxhdpi it is drawn at 3x, so 48 * 3 = 144
        // px wide once saved and decoded.
        assertEquals(48 * 3, android.graphics.BitmapFactory.decodeFile(named.path).width) // 48 px art at xxhdpi
    }

    @Test
    fun confirmShowsThePictureAndRoutesOn() {
        AppHost.start()
        val shot = photo("confirm.png", 40, 40)
        // The face type is process-wide state that the activity reads when it fills typeText, so
        // it has to be set before setup().
        CameraFaceDispatch.setType(FaceType.CARTOON)
        val intent = Intent(AppHost.app, ResultPictureActivity::class.java).putExtra("", shot.path)
        val controller = Robolectric.buildActivity(ResultPictureActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(FaceType.CARTOON.value, activity.findViewById<TextView>(R.id.typeText).text)
        // confirm goes on to the scan with the path: its route is hidden (ResultPictureActivity.kt:39)
        assertThrows(HandlerException::class.java) { activity.findViewById<TextView>(R.id.confirmButton).performClick() }
        activity.findViewById<android.view.View>(R.id.closeButton).performClick()
        // isFinishing turns true only through finish(), so this shows the close button ends the
        // page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scanCompressesWhileItsDialogRunsThenGoesOn() {
        AppHost.start()
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val shot = photo("scan.png")
        CameraFaceDispatch.setType(FaceType.AGE_CHANGE)
        val intent = Intent(AppHost.app, ScanActivity::class.java).putExtra("", shot.path)
        val controller = Robolectric.buildActivity(ScanActivity::class.java, intent)
        // shown, closedAt and progressAtClose are written only by the lifecycle callbacks
        // registered below.
        val shown = mutableListOf<PhotoProgressDialog>()
        var closedAt = 0L
        var progressAtClose = 0
        // The callbacks are registered before setup(), because the dialog already starts while the
        // activity is set up; false limits them to fragments of this manager, not nested ones.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is PhotoProgressDialog) shown.add(f)
            }

            // The callback fires for any fragment whose view is destroyed; it reads the progress
            // bar while the view still exists, so progressAtClose is the dialog's final value.
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                closedAt = SystemClock.uptimeMillis()
                progressAtClose = f.requireView().findViewById<ProgressBar>(R.id.progressBar).progress
            }
        }, false)
        // openedAt is taken before setup(), so closedAt - openedAt covers the dialog's whole life
        // and has to reach at least 3000 ms.
        val openedAt = SystemClock.uptimeMillis()
        controller.setup()
        val dialog = shown.single()

        // 3 s of progress, and the compression on its own thread: both done, the dialog closes with -3
        waitFor(60_000) { errors.isNotEmpty() }
        assertFalse(dialog.isAdded)
        assertEquals(-3, dialog.resultCode)
        assertEquals(100, progressAtClose)
        assertTrue(closedAt - openedAt >= 3000)
        // The result LiveData holds a Resource.Success whose data carries the face type set before
        // the activity started.
        val face = (CameraFaceDispatch.resultLiveData.value as Resource.Success).data()!!
        assertEquals(FaceType.AGE_CHANGE, face.type)
        // then the result screen's route, hidden (ScanActivity.kt:36)
        assertTrue(errors.single().cause is HandlerException)
    }
}
