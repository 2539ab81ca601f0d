/*
 * Boots the app the way a device would, but inside one Robolectric test, and reports rather than
 * fails where the app's own code throws: AppHost.start() returns the throwable it stopped at, and
 * the consent click and the final idle run inside runCatching. where turns such a throwable into
 * its first stack frame in a com.tz or com.vellafen class. The launcher is found through the
 * package manager's launch intent and built by reflection. The next page is the intent the
 * launcher then started, and the test's only assertion is that one was started.
 */
package net.xandroidqv.ogctssonar.ao

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tz.dln.hft.AppHost
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start: the Application that the manifest names (its start stops on a hidden route: printed), the manifest's
 * launcher activity to resumed, its consent agreed to, then the page it opens (its target page, as its own flow
 * stops on hidden routes too). Prints each screen's views (class, id, text) and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val stop = AppHost.start()
        println("application ${AppHost.app.javaClass.name} started; stopped at: ${where(stop)}")
        val host = RuntimeEnvironment.getApplication()
        // The !! fails the test when the manifest declares no launcher activity for the package.
        val launch = host.packageManager.getLaunchIntentForPackage(host.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val launcher = Robolectric.buildActivity(type, launch).setup().get()
        show(launcher)
        (launcher as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach { dialog ->
            val agree = dialog.dialog?.window?.decorView?.let { buttons(it) }?.firstOrNull()
            // The first Button found depth-first in the dialog's window is taken as the agree
            // button; with no window or no button, nothing is clicked, but the idle still runs.
            println("${dialog.javaClass.simpleName}: agree -> ${where(runCatching { agree?.performClick(); idle() }.exceptionOrNull())}")
        }
        (launcher as? SimpleStartupActivity)?.startTargetPage()
        val next: Intent? = shadowOf(launcher).nextStartedActivity
        assertNotNull(next)
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        println("idle -> ${where(runCatching { idle() }.exceptionOrNull())}")
        val root = show(page)
        // createBitmap rejects a zero width or height, so a decor view that was never laid out
        // (0×0) is drawn into a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        FileOutputStream(File("target", "screenshot.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With no frame from those packages, the text ends in "at null".
     */
    private fun where(t: Throwable?): String =
        if (t == null) "(ran through)" else "$t at ${t.stackTrace.firstOrNull { it.className.startsWith("com.tz") || it.className.startsWith("com.vellafen") }}"

    private fun show(activity: Activity): View {
        println("screen ${activity.javaClass.name} (${activity.lifecycleState()})")
        val root = activity.window.decorView
        print(root, 1)
        return root
    }

    private fun Activity.lifecycleState() = (this as? FragmentActivity)?.lifecycle?.currentState?.toString() ?: "resumed"

    /**
     * Collects Buttons depth-first in child order, so the first button in layout order comes
     * first.
     */
    private fun buttons(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else listOfNotNull(view.takeIf { it is android.widget.Button })

    private fun print(view: View, depth: Int) {
        // Invisible and gone views are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // An id with no resource entry name is printed as its number; a view with no id prints no
        // id at all.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (if (id.isEmpty()) "" else " #$id") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
