/*
 * Runs module features under Robolectric with a plain Application: search hot words fetched over
 * HTTP and then held, the search result page's key and web load, the font-size dialog's link to
 * FontScaleManager, and a menu snapshot that is kept when written today and dropped when two days
 * old. Tests that need the app context call attachApp first. Tests that use MMKV call
 * MMKV.initialize themselves, because dropStores resets MMKV after every test. The hot-word test
 * writes the server's reply as a file, points HttpClientFactory at StandInServer through a system
 * property, and reads each result through load.
 */
package com.vellafen.module

import android.app.Application
import android.os.Looper
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.fontscale.FontScaleManager
import com.dn.vi.app.base.data.Resource
import com.dn.vi.app.cm.http.HttpClientFactory
import com.tencent.mmkv.MMKV
import com.vellafen.api.ApiInitializer
import com.vellafen.module.dazibao.fontsize.FontSizeDialog
import com.vellafen.module.dazibao.ui.search.SearchViewModel
import com.vellafen.module.mine.f.cache.impl.MineCacheImpl
import com.vellafen.module.mine.manager.MenuManager
import com.vellafen.module.mine.model.MineItemInfo
import com.vellafen.module.mine.model.MineSnapshot
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleTest {

    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so hotspot files
     * never carry over to another test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The MMKV stand-in keeps its stores across tests; the hidden keys ("") these tests write must not reach the next test. */
    @org.junit.After
    fun dropStores() {
        // instances is read with get(null), so it is a static map; values is read with get on each
        // mapped instance and holds that instance's Properties.
        val instances = MMKV::class.java.getDeclaredField("instances").apply { isAccessible = true }
        val values = MMKV::class.java.getDeclaredField("values").apply { isAccessible = true }
        // The same map object stays locked for both clears, so its stores are emptied and then
        // removed within one held section.
        synchronized(instances.get(null)!!) {
            (instances.get(null) as MutableMap<*, *>).values.forEach { (values.get(it) as java.util.Properties).clear() }
            (instances.get(null) as MutableMap<*, *>).clear()
            // With rootDir back to null, each test starts as if MMKV had not been initialised.
            MMKV::class.java.getDeclaredField("rootDir").apply { isAccessible = true }.set(null, null)
        }
    }

    /** The app context the framework's holder gives (as BaseApp attaches it), without the app's start. */
    private fun attachApp() {
        val holder = com.dn.vi.app.base.app.AppContextHolder
        // The method is chosen by its name prefix and called with the application and null as its
        // two arguments; if no method matches, first throws NoSuchElementException.
        holder::class.java.declaredMethods.first { it.name.startsWith("attach") }
            .invoke(holder, RuntimeEnvironment.getApplication(), null)
    }

    private fun hotspot(vararg words: String) {
        folder.root.resolve("mobile_v2/buzz").mkdirs()
        // For example, hotspot("rain") writes
        // {"success":1,"result":{"topwords":[{"keyword":"rain","searches":9}]}}; every word gets
        // the same searches count of 9.
        folder.root.resolve("mobile_v2/buzz/hotspot").writeText(
            "{\"success\":1,\"result\":{\"topwords\":[" + words.joinToString(",") { "{\"keyword\":\"$it\",\"searches\":9}" } + "]}}"
        )
    }

    private fun load(model: SearchViewModel): Resource<List<*>> {
        // Clearing the value first makes the loop below wait for this load's result, not for the
        // one left by an earlier call.
        model.hotwordsSource.value = null
        model.loadHotwords()
        // A 20-second deadline: check throws IllegalStateException once it has passed.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (model.hotwordsSource.value == null) {
            check(System.nanoTime() < end)
            // Each round runs main-looper tasks due within 10 ms, then sleeps so that work on
            // other threads can progress and post its result.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // Waiting after the value arrives lets the held copy be stored before a second load reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS) // the cache write
        Thread.sleep(200)
        @Suppress("UNCHECKED_CAST")
        return model.hotwordsSource.value as Resource<List<*>>
    }

    @Test
    fun hotWordsComeFromTheServerAndAreKeptForAnHour() {
        attachApp()
        hotspot("rain", "harbour", "cup")
        // The base URL property is set before the model is made and loaded, and it is cleared
        // after the block.
        StandInServer.start(0, folder.root).use { server ->
            System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
            val model = SearchViewModel()
            val first = load(model)
            assertTrue(first is Resource.Success)
            assertEquals(listOf("rain", "harbour", "cup"), first.data!!.map { (it as com.vellafen.module.dazibao.ui.search.SearchKeyword).keyword })

            hotspot("markets") // the server's words change; within the hour the kept ones answer
            val second = load(model)
            assertEquals(listOf("rain", "harbour", "cup"), second.data!!.map { (it as com.vellafen.module.dazibao.ui.search.SearchKeyword).keyword })
        }
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    /** The result page's key comes in through its injector, found under ARouter's name; the page's address prefix is hidden (""). */
    @Test
    fun searchResultPageGetsItsKeyThroughTheInjectorAndLoadsIt() {
        attachApp()
        // ARouter is initialised and the route table registered before the fragment is created,
        // because the page's injector is looked up through ARouter.
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication())
        com.alibaba.android.arouter.routes.Routes.register()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material theme is set before setup, while the activity's views do not yet exist.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val page = com.vellafen.module.dazibao.ui.search.SearchResultFragment.newInstance("rain")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // commitNow attaches the fragment at once; idling then runs any work posted during its
        // start before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("rain", page.searchKey)
        assertEquals("rain", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun fontSizeDialogAppliesTheChosenLevelThroughTheFontScale() {
        attachApp()
        ApiInitializer.CONTEXT = RuntimeEnvironment.getApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FontSizeDialog.create().showDialog(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as FontSizeDialog
        val seekBar = dialog.requireView().findViewById<SeekBar>(R.id.seek_bar)
        // The dialog opens at the level the manager already holds.
        assertEquals(FontScaleManager.getInstance().fontLevel, seekBar.progress)

        // Setting progress from code calls the bar's change listener, so level 2 reaches the
        // manager at once: the scale becomes 1.4 and the large-level view is selected.
        seekBar.progress = 2
        assertEquals(2, FontScaleManager.getInstance().fontLevel)
        assertEquals(1.4f, FontScaleManager.getInstance().fontScaleLiveData.value)
        assertTrue(dialog.requireView().findViewById<android.view.View>(R.id.level_large).isSelected)

        dialog.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
        // Idling lets the dismissal finish; the chosen level 2 stays after the dialog is gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals(2, FontScaleManager.getInstance().fontLevel)
    }

    @Test
    fun menuSnapshotOfTodayIsKeptAndAnOlderOneIsDropped() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val items = listOf(MineItemInfo(4, "a"), MineItemInfo(5, "b"))
        val manager = MenuManager()
        // saveItems returns true, and loadItems gives the types back in order: 4, then 5.
        assertTrue(manager.saveItems(items))
        assertEquals(listOf(4, 5), manager.loadItems()!!.map { it.type })

        // A snapshot written straight through MineCacheImpl with a time two days back is what
        // loadItems then reads, and it answers with an empty list rather than null.
        MineCacheImpl().save(MineSnapshot(items, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)))
        assertTrue(manager.loadItems()!!.isEmpty())
    }
}
