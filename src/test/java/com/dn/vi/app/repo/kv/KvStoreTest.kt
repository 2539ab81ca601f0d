/*
 * Exercises KvStore's persistence by opening a fresh store on the same Application before each
 * read. A value read back this way was stored, not just held in one object. The second test shows
 * that typed puts, objects written as JSON, and KvSettings all read and write the same entries.
 */
package com.dn.vi.app.repo.kv

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KvStoreTest {

    private val app: Application
        get() = RuntimeEnvironment.getApplication()

    @Test
    fun aValuePutSurvivesANewStoreAndDeleteRemovesIt() {
        // Taken before the put, so the stored timestamp can be checked as no earlier than the
        // write.
        val before = System.currentTimeMillis()
        val written = KvStore(app).put("account", "{\"id\":7}").blockingGet()
        assertEquals("account", written.key)

        val reopened = KvStore(app)
        assertEquals("{\"id\":7}", reopened.get("account").blockingGet())
        val entry = reopened.query("account").blockingGet()!!
        assertEquals("{\"id\":7}", entry.value)
        assertTrue(entry.timestamp >= before)

        assertTrue(reopened.delete("account").blockingGet())

        val afterDelete = KvStore(app)
        // After deletion, get gives an empty string rather than null, query gives null, and a
        // second delete reports false.
        assertEquals("", afterDelete.get("account").blockingGet())
        assertNull(afterDelete.query("account").blockingGet())
        assertFalse(afterDelete.delete("account").blockingGet())
    }

    @Test
    fun typedValuesAndObjectsAreReadBackFromTheSameEntries() {
        val store = KvStore(app)
        store.putLong("respAt", 42L).blockingGet()
        store.put("state", mapOf("count" to 3)).blockingGet()

        val settings = KvSettings(KvStore(app))
        assertEquals(42L, settings.getLong("respAt", 0L))
        assertEquals(7, settings.getInt("missing", 7))
        // A map put as an object comes back as its JSON text, {"count":3}, when read as a string.
        assertEquals("{\"count\":3}", settings.getString("state"))
        settings.putBoolean("enabled", true)
        // putBoolean stores the flag as text, which query returns and toBoolean parses back to
        // true.
        assertTrue(KvStore(app).query("enabled").blockingGet()!!.value.toBoolean())
        assertEquals(42L, KvStore(app).getLong("respAt", 0L).blockingGet())
    }
}
