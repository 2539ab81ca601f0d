/*
 * Covers image utilities and small widgets of the camera library under Robolectric. The first test
 * saves a bitmap to the gallery through MediaProvider, registered under the authority "media"
 * (MagicCameraResultTest uses the same provider), then downloads a file from a local StandInServer
 * while recording each progress callback. The second shows ConfirmDialog, reads its answer from
 * the stream that showForResult returns, and sets a PreviewProgressBtn's percent. The third lays
 * out and draws a DrawableCenterButton and checks the right padding it derives from its text.
 */
package com.mc.cpyr

import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.cm.http.HttpClientFactory
import com.mc.cpyr.lib_camera.R
import com.mc.cpyr.lib_camera.dialog.ConfirmDialog
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.widget.PreviewProgressBtn
import com.tz.dln.hft.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveAndCameraDialogsTest {

    @Test
    fun savesToTheGalleryAndDownloadsWithProgress() {
        AppHost.start()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // Android 10 and later: through MediaStore (the device's media provider, here a small one of the test)
        val media = Robolectric.buildContentProvider(MediaProvider::class.java).create("media").get()
        // runBlocking holds the test until the save finishes, so the file check that follows sees
        // the written bytes.
        assertTrue(runBlocking { ImageUtils.saveToGallery(AppHost.app, bitmap) })
        // A non-empty file shows that the image bytes went through openFile, not just that a row
        // was inserted.
        assertTrue(media.file.length() > 0)

        // Port 0 lets the server pick a free port; use closes it when the block ends.
        StandInServer.start(0, File("stubs/standin/data")).use { server ->
            val target = File(AppHost.app.cacheDir, "wall.json")
            // Pairs of percent and done flag; additions and reads are synchronized because the
            // callback can run on a thread other than the test's.
            val progress = mutableListOf<Pair<Int, Boolean>>()
            ImageUtils.downloadFile(server.url() + "wallCfg/v1", target.path) { percent, done ->
                synchronized(progress) { progress += percent to done }
            }
            waitFor { synchronized(progress) { progress.any { it.second } } }
            // The final callback must report 100 percent and done.
            assertEquals(100 to true, progress.last())
            // Compares the downloaded text with the stub file the server serves for that path.
            assertEquals(File("stubs/standin/data/wallCfg/v1").readText(), target.readText())
        }
        assertTrue(HttpClientFactory.BASE_URL_PROPERTY.isNotEmpty())
    }

    class MediaProvider : android.content.ContentProvider() {
        /**
         * One temp file per provider; every URI opened maps to it, so whatever item is written
         * ends up here.
         */
        val file: File = File.createTempFile("media", ".jpg")

        override fun onCreate() = true
        /**
         * Answers every insert with the given URI plus "/1", a row URI the caller can then open
         * for writing.
         */
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = android.net.Uri.withAppendedPath(uri, "1")
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode))
        /**
         * The remaining operations are minimal: query returns null, and delete and update report
         * no rows.
         */
        override fun query(u: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: android.net.Uri) = "image/jpeg"
        override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun confirmDialogAnswersWithItsButtonsAndTheProgressButtonShowsPercent() {
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val dialog = ConfirmDialog.newInstance("Delete?", "The photo is removed.")
        // The subscription collects each button code the dialog emits.
        dialog.showForResult(activity.supportFragmentManager, "confirm").subscribe { results += it }
        waitFor { dialog.view != null }
        // title and message are stored under hidden keys (""): both read back the last one written
        assertEquals("The photo is removed.", dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.btnConfirm).performClick()
        // Waits for the answer and for the dismissal, which clears dialog.dialog.
        waitFor { results.isNotEmpty() && dialog.dialog == null }
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), results)

        val button = PreviewProgressBtn(activity)
        // A single setProgress call sets both the label text and the bar.
        button.setProgress(40)
        assertEquals("40%", button.findViewById<TextView>(R.id.btnContent).text.toString())
        assertEquals(40, button.findViewById<ProgressBar>(R.id.pb).progress)
    }

    @Test
    fun centredButtonWithNoSideDrawableDrawsItsText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An attribute set with no attributes, so the button has no side drawable.
        val button = com.mc.cpyr.lib_camera.widget.DrawableCenterButton(activity, Robolectric.buildAttributeSet().build())
        button.text = "Save"
        // Layout gives the 200 by 60 size that drawing and the padding calculation work from.
        button.layout(0, 0, 200, 60)
        button.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 60, android.graphics.Bitmap.Config.ARGB_8888)))
        // Drawing sets the right padding to the width minus the text width, cut to an Int: if
        // "Save" measured 31.5 px, 200 - 31.5 = 168.5 gives 168.
        assertEquals((200 - button.paint.measureText("Save")).toInt(), button.paddingRight)
    }
}
