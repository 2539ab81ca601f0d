/*
 * Drives two storage-permission pages under Robolectric after ApiStart.start().
 * RPermissionActivity is set up with the path extra, and its authorize tap is expected to throw.
 * Its result for request code 200 is then fed in through callOnActivityResult, so the
 * grant-keeping path runs without the system picker. AndroidDataActivity is expected to throw
 * during setup.
 */
package com.vellafen.storage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.vellafen.api.ApiStart
import com.vellafen.cleancore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageAccessTest {

    @Before
    fun start() {
        ApiStart.start()
    }

    @Test
    fun rPermissionRequestsTheTreeAndPersistsTheGrant() {
        // the path extra's key is a hidden string ("")
        val controller = Robolectric.buildActivity(RPermissionActivity::class.java,
            Intent().putExtra("", "Android/data")).setup()
        val activity = controller.get()
        // StorageAccessHelper.kt:34 DocumentFile.fromTreeUri(activity, Uri.parse("")): the tree to ask for is hidden
        assertThrows(IllegalArgumentException::class.java) {
            activity.findViewById<TextView>(R.id.tv_authorize).performClick()
        }
        // the system's answer to the tree request (code 200) is persisted
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
        // The result carries the tree Uri together with both the read and the write grant flags.
        shadowOf(activity).callOnActivityResult(200, Activity.RESULT_OK,
            Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        val context = RuntimeEnvironment.getApplication()
        // Afterwards the grant shows up three ways: StorageAccessHelper reports the Uri and
        // returns it, the content resolver lists it as its single persisted permission, and the
        // page finishes.
        assertTrue(StorageAccessHelper.hasPersistedUri(context))
        assertEquals(tree, StorageAccessHelper.getPersistedUri())
        assertEquals(tree, context.contentResolver.persistedUriPermissions.single().uri)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun androidDataTipsStopOnTheHiddenColour() {
        // AndroidDataActivity.kt:36 Color.parseColor("") on a hidden colour
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            // The page throws while setup() creates and resumes it, so it is never shown.
            Robolectric.buildActivity(AndroidDataActivity::class.java).setup()
        }
    }
}
