/*
 * Checks that FileDiskKv and the store made by DefaultDiskKvFactory keep values across separately
 * created instances on the same application. It also checks that FileDiskKv throws
 * NoSuchElementException for a key never written.
 */
package com.tz.gg.databinding

import android.app.Application
import com.tz.dln.hft.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiskKvTest {

    @Before
    fun startApp() {
        AppHost.start()
    }

    private val app: Application
        get() = RuntimeEnvironment.getApplication()

    @Test
    fun fileDiskKvKeepsAValueInAFileAndFailsOnAMissingKey() {
        val kv = FileDiskKv(app)
        kv.put("list", "[1,2]")
        // A new instance reads the value, so it is kept in the file, not in the first object.
        assertEquals("[1,2]", FileDiskKv(app).get("list"))
        assertTrue(runCatching { kv.get("none") }.exceptionOrNull() is NoSuchElementException)
    }

    @Test
    fun defaultFactoryGivesTheSettingStore() {
        val store = DefaultDiskKvFactory(app).create()
        assertTrue(store is KvSettingStore)
        store.put("list", "[3]")
        // A second factory instance also reads "[3]", so the setting store persists outside each
        // object.
        assertEquals("[3]", DefaultDiskKvFactory(app).create().get("list"))
    }
}
