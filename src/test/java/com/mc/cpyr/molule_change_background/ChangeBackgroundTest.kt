/*
 * Drives the change-background module's screens under Robolectric against one StandInServer that
 * the class starts lazily and whose URL is set as HttpClientFactory's base-URL property before
 * each test. Asynchronous failures are collected into `errors` through the RxJava error handler
 * and the thread's uncaught-exception handler. Tests can therefore wait for a route, parse or
 * write failure and assert on its type without the run ending. Fragments are built from ARouter
 * paths and attached to a bare FragmentActivity. The editor, the pickers and the share sheet meet
 * in the activity-scoped ChangeBgEditViewModel, and tests wait with waitFor on its LiveData, on
 * view counts or on errors.
 */
package com.mc.cpyr.molule_change_background

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.mc.cpyr.molule_change_background.view.dialog.BgShareDialog
import com.tz.gg.appproxy.ab.AbTestController
import org.robolectric.shadows.ShadowToast
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.cm.http.HttpClientFactory
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_camera.dialog.CutoutFailedDialog
import com.mc.cpyr.lib_camera.model.PhotoInfo
import com.mc.cpyr.molule_change_background.gallery.ChangeBgEditViewModel
import com.mc.cpyr.molule_change_background.gallery.GalleryViewModel
import com.mc.cpyr.molule_change_background.model.BackgroundItem
import com.mc.cpyr.molule_change_background.sticker.StickerDrawable
import com.mc.cpyr.molule_change_background.sticker.StickerView
import com.mc.cpyr.molule_change_background.view.activity.ChangeBgEditActivity
import com.mc.cpyr.molule_change_background.view.activity.ChangeBgModelShowActivity
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment
import com.mc.cpyr.waitFor
import com.tz.dln.hft.AppHost
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File
import org.robolectric.shadows.ShadowLooper
import java.text.ParseException

/**
 * Robolectric creates a plain Application, so the module's own Application only exists once
 * AppHost.start builds it from the manifest and attaches it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeBackgroundTest {

    /**
     * Gives each test a fresh directory that JUnit deletes afterwards; the editor test writes its
     * photo file here.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * JUnit makes a new instance for every test, so each test starts with an empty list; both
     * handlers installed in start() append to it.
     */
    private val errors = mutableListOf<Throwable>()

    /**
     * Keeping the server in the companion gives every test in the class the same instance and URL,
     * started on first access in start().
     */
    companion object {
        // the catalogue client builds its Retrofit once, with the base URL of then
        private val server by lazy { StandInServer.start(0, File("stubs/standin/data")) }
    }

    @Before
    fun start() {
        // The Throwable that AppHost.start returns is ignored, so an Application whose start stops
        // on a route does not fail setup.
        AppHost.start()
        // Reading server here starts it on first use; because it is never replaced, clients built
        // once in an earlier test still reach a live URL.
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
        // RxJava wraps errors it cannot deliver, so taking the cause stores the original
        // exception, for example a HandlerException rather than its wrapper.
        RxJavaPlugins.setErrorHandler { errors += it.cause ?: it }
        // Exceptions that reach this thread's uncaught handler are kept for assertions instead of
        // ending the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> errors += e }
    }

    @After
    fun stop() {
        // Tests that open the ad gate set this flag, and resetting it keeps the next test starting
        // with the gate closed.
        AbTestController.enabledFlag.set(false)
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
        // Restores RxJava's default handling so the handler bound to this instance's errors list
        // does not outlive the test.
        RxJavaPlugins.reset()
    }

    /**
     * Passes the given name as the fourth argument and "label-" plus it as the third, the rest
     * fixed; photo("a.jpg") gives label "label-a.jpg".
     */
    private fun photo(url: String) = PhotoInfo("1", "n", "label-$url", url, "t", "s", 300, 400)

    @Test
    fun templateCarouselPagesThePicturesAndApplyStopsOnTheHiddenEditorRoute() {
        // the activity asks for its fragment by a hidden route (ChangeBgModelShowActivity.kt:31)
        val photos = arrayListOf(photo("a.jpg"), photo("b.jpg"))
        // The list travels under an empty extra key, the key the activity reads.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeBgModelShowActivity::class.java).putParcelableArrayListExtra("", photos)
        // setup runs onCreate synchronously, so the route failure is thrown straight out of
        // buildActivity and assertThrows can catch it.
        assertThrows(HandlerException::class.java) {
            Robolectric.buildActivity(ChangeBgModelShowActivity::class.java, intent).setup()
        }

        // the carousel by its route, with the list under the (hidden) argument key
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // navigation() returns Any, so the result is cast before it can be added as a fragment.
        val fragment = ARouter.getInstance().build("/change/background/model/show")
            .withParcelableArrayList("", photos).navigation() as Fragment
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { true }
        val view = fragment.requireView()
        // The title shows the first photo's URL, so the pager opens on page 0.
        assertEquals("a.jpg", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        // One pager page per photo: two photos give two items.
        assertEquals(2, view.findViewById<ViewPager2>(R.id.vpGallery).adapter!!.itemCount)

        // apply: permissions (none named) granted, then the editor's hidden route (ModelShowFragment.kt:134)
        view.findViewById<View>(R.id.btnApply).performClick()
        // The click's failure arrives asynchronously, so the test waits until a handler has
        // recorded something.
        waitFor { errors.isNotEmpty() }
        // errors.toString() as the message lists whatever arrived when none of it is a
        // HandlerException.
        assertTrue(errors.toString(), errors.any { it is HandlerException })
    }

    @Test
    fun thumbnailStripListsTheBackgroundsOfItsTypeAndAPickGoesToTheEditor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the type travels under a hidden argument key (""); the catalogue comes from the stand-in, two of it "beach"
        val strip = ARouter.getInstance().build("/change/background/thumbnail").withString("", "beach").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, strip).commitNow()
        val list = strip.requireView().findViewById<RecyclerView>(R.id.backgroundRecyclerView)
        // The catalogue loads asynchronously; two is the number of catalogue entries of type
        // "beach".
        waitFor { list.adapter!!.itemCount == 2 }
        // A RecyclerView only creates children after it is measured and laid out with a real size,
        // so without these two calls getChildAt(0) would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.getChildAt(0).performClick()
        // Scoped to the activity, this is the ChangeBgEditViewModel instance that the strip's pick
        // is expected to write to.
        val editor = ViewModelProvider(activity)[ChangeBgEditViewModel::class.java]
        waitFor { editor.imageLiveData.value != null }
        // The first child is the first beach entry, whose image path ends in "beach/1.jpg".
        assertTrue(editor.imageLiveData.value!!.endsWith("beach/1.jpg"))
    }

    @Test
    fun pickerQueryStopsOnTheHiddenDateFormatAndAPickReachesTheEditor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picker = GalleryDialogFragment.newInstance("edit")
        // The dialog's creation starts the image query whose failure the next wait watches for.
        picker.showForResult(activity.supportFragmentManager, "gallery")
        // granted (none named): the image query's date bound parses with a hidden pattern (GalleryViewModel.kt:130)
        waitFor { errors.isNotEmpty() }
        // A ParseException shows that the query stopped at the date bound rather than at
        // permissions.
        assertTrue(errors.toString(), errors.any { it is ParseException })

        // Scoped to the picker, this is the GalleryViewModel instance its list observes, so
        // posting here fills that list without the failed query.
        val images = ViewModelProvider(picker)[GalleryViewModel::class.java]
        // Two items so that two children appear; only the first carries a path, which the pick
        // must carry to the editor.
        images.getMutableImages().postValue(listOf(BackgroundItem().apply { text = "/sdcard/DCIM/a.jpg" }, BackgroundItem(2)))
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // postValue is delivered later on the main thread, so the test waits for both children.
        waitFor { list.childCount == 2 }
        // a pick passes the ad gate (with the gate closed the ad's placement is hidden and it ends in ERROR)
        AbTestController.enabledFlag.set(true)
        list.getChildAt(0).performClick()
        val editor = ViewModelProvider(activity)[ChangeBgEditViewModel::class.java]
        waitFor { editor.messageLiveData.value != null }
        // The pick's path arrives unchanged as the editor's message.
        assertEquals("/sdcard/DCIM/a.jpg", editor.messageLiveData.value)
    }

    @Test
    fun editorListsBackgroundsCutsOutMovesTheStickerAndSaves() {
        val photoFile = File(dir.root, "me.png")
        // A real 60x80 PNG on disk gives the editor a readable photo for its cut-out step.
        photoFile.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The editor reads the photo's path under the same empty extra key.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeBgEditActivity::class.java).putExtra("", photoFile.path)
        val activity = Robolectric.buildActivity(ChangeBgEditActivity::class.java, intent).setup().get()

        // backgrounds from the stand-in catalogue: a tab per type (by typeSort), one list
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val list = activity.findViewById<RecyclerView>(R.id.backgroundList)
        waitFor { tabs.tabCount > 0 && list.childCount > 0 }
        // Tab order follows the catalogue's typeSort, so city comes before beach although beach is
        // first alphabetically.
        assertEquals(listOf("city", "beach", "forest"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        list.getChildAt(0).performClick()
        waitFor { true }
        assertEquals("beach-2", activity.findViewById<TextView>(R.id.titleText).text.toString())

        // the photo, compressed, goes to the portrait cut-out; the cloud key is hidden, so it fails
        waitFor { activity.supportFragmentManager.fragments.any { it is CutoutFailedDialog } }
        // its cancel picks another photo: the gallery opens
        activity.supportFragmentManager.fragments.filterIsInstance<CutoutFailedDialog>().single().requireView().findViewById<View>(R.id.btnCancel).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is GalleryDialogFragment } }

        // a sticker on the canvas follows the finger (the portrait would be one)
        val stickers = activity.findViewById<StickerView>(R.id.stickerView)
        // A 40x40 sticker added directly, since the failed cut-out produced no portrait to place.
        stickers.addSticker(StickerDrawable(BitmapDrawable(activity.resources, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))))
        val sticker = stickers.currentSticker!!
        // Touching at the view's centre aims the drag at the sticker just added.
        val x = stickers.width / 2f
        val y = stickers.height / 2f
        // The translation before the drag, so the move can be checked as a difference.
        val start = sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_X) to sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_Y)
        val t = SystemClock.uptimeMillis()
        // DOWN then MOVE by (10, 20) is a one-finger drag; no UP is sent because the check only
        // needs the move.
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 10, y + 20, 0))
        // The sticker's translation moves by exactly the finger's offset, within 0.01 px.
        assertEquals(start.first + 10, sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_X), 0.01f)
        assertEquals(start.second + 20, sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_Y), 0.01f)

        // save, past the ad gate: the composite of the canvas is made; the gallery insert (its columns hidden)
        // finds no media store here, so the save answers failed with a toast and the result bar stays hidden
        AbTestController.enabledFlag.set(true)
        // The flag opened just above lets the click pass the ad gate and reach the save.
        activity.findViewById<View>(R.id.saveButton).performClick()
        val editor = ViewModelProvider(activity)[ChangeBgEditViewModel::class.java]
        waitFor { editor.bitmapLiveData.value != null }
        // The composite is as wide as the sticker view, so it is made from the whole canvas.
        assertEquals(stickers.width, editor.bitmapLiveData.value!!.width)
        waitFor { ShadowToast.shownToastCount() > 0 }
        // A failed save leaves the result bar INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.resultLayout).visibility)
    }

    @Test
    fun shareSheetShowsTheSavedPictureAndSharesThroughWeChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)
        // Set before the sheet is shown, so the sheet finds the picture already in the activity's
        // view model.
        ViewModelProvider(activity)[ChangeBgEditViewModel::class.java].bitmapLiveData.value = picture
        val sheet = BgShareDialog.newInstance()
        sheet.showForResult(activity.supportFragmentManager, "share")
        waitFor { sheet.view != null }
        val image = sheet.requireView().findViewById<ImageView>(R.id.shareImage)
        // The sheet shows the same Bitmap instance, not a copy.
        assertEquals(picture, (image.drawable as BitmapDrawable).bitmap)
        // the snapshot is written under a hidden file name, then offered to WeChat, which is not installed here
        sheet.requireView().findViewById<View>(R.id.shareSessionButton).performClick()
        // Either a toast or a recorded error ends the wait, and the next line requires that it was
        // not an error.
        waitFor { ShadowToast.shownToastCount() > 0 || errors.isNotEmpty() }
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun shareSheetOutlivesASnapshotThatCannotBeWritten() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[ChangeBgEditViewModel::class.java].bitmapLiveData.value =
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)
        // the hidden file name leaves the files folder itself as the path; with a file in it, nothing can be written there
        File(activity.filesDir, "notes.txt").writeText("x")
        val sheet = BgShareDialog.newInstance()
        sheet.showForResult(activity.supportFragmentManager, "share")
        waitFor { sheet.view != null }
        sheet.requireView().findViewById<View>(R.id.shareSessionButton).performClick()
        // There is no signal to wait for, so the main looper is drained twenty times about 20 ms
        // apart, roughly 400 ms, for a write failure to surface.
        repeat(20) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // The failed write must not escape as an error; the sheet is expected to handle it itself.
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun tabGivesAPagePerTypeAndATapStopsOnTheHiddenCarouselRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Cast straight to BgMainFragment, so a different class on the route fails here with a
        // ClassCastException.
        val fragment = ARouter.getInstance().build("/change/background/bg").navigation() as BgMainFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Three catalogue types give three tabs.
        waitFor { tabs.tabCount == 3 }
        assertEquals(listOf("city", "beach", "forest"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val grid = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2 pages are child fragments, so the test waits until some page's grid has laid
        // out children.
        waitFor { fragment.childFragmentManager.fragments.any { it.view?.findViewById<RecyclerView>(R.id.photoRecyclerView)?.childCount ?: 0 > 0 } }
        val page = fragment.childFragmentManager.fragments.first { it.view?.findViewById<RecyclerView>(R.id.photoRecyclerView)?.childCount ?: 0 > 0 }
        // The tap's route failure is thrown synchronously out of performClick, so assertThrows
        // catches it directly.
        assertThrows(HandlerException::class.java) {
            page.requireView().findViewById<RecyclerView>(R.id.photoRecyclerView).getChildAt(0).performClick()
        }
        assertNotNull(grid.adapter)
    }
}
