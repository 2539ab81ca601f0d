/*
 * Inflates activity_splash into a plain Activity to check that the app's resources resolve: the
 * title shows app_name, the logo exists, the progress bar's max is 100, and the layout's root
 * carries an empty tag.
 */
package net.xandroidqv.ogctssonar.ao

import android.app.Activity
import android.app.Application
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun activityInflatesTheSplashLayoutFromTheAppResources() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(R.layout.activity_splash)
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.title).text.toString())
        assertNotNull(activity.findViewById<ImageView>(R.id.logo))
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.progress_bar).max)
        // android.R.id.content holds what setContentView inflated, so its first child is the
        // layout's root view.
        assertEquals("", activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).tag)
    }
}
