/*
 * Tests the popup scenes: PopupSceneFactory building the scene fragment and its arguments,
 * AdPopupViewModel's ad steps, the scene tasks for killing apps, cache and junk cleaning, battery
 * history, guides and the daily check, and the prompt and list fragments that read their provider
 * through the view model. Several paths end in an exception raised inside a particular class. The
 * helpers causes and stoppedIn check this by walking the cause chain and looking for any stack
 * frame whose class name starts with a given prefix. Each test starts the app host first, and the
 * base URL property is cleared afterwards so a server set by one test does not carry over.
 */
package com.tz.gg.popup

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.tz.dln.hft.AppHost
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.flow.ui.FragmentRouter
import com.tz.gg.overlay.OverlayActivity
import com.tz.gg.popup.battery.scene.BatteryScenesTask
import com.tz.gg.popup.battery.scene.CacheCleanTask
import com.tz.gg.popup.battery.scene.CacheCleanTask2
import com.tz.gg.popup.battery.scene.CountPopupTask
import com.tz.gg.popup.battery.scene.DailyPopupTask
import com.tz.gg.popup.battery.scene.FreeSpaceTask
import com.tz.gg.popup.battery.scene.RandomPopupTask
import com.tz.gg.popup.battery.scene.ResultGuide
import com.tz.gg.popup.battery.scene.StepOneGuide
import com.tz.gg.popup.battery.scene.TrashCleanTask
import com.tz.gg.popup.ui.AdPopupViewModel
import com.tz.gg.popup.ui.PopupScenesFragment
import com.tz.gg.zz.network.ApiClient
import com.tz.gg.zz.network.ConfigParser
import com.tz.gg.zz.popup.cache.PopupManager
import com.tz.gg.zz.popup.scene.PopupSceneArgs
import com.tz.gg.zz.popup.scene.PopupSceneFactory
import com.tz.gg.zz.popup.ui.guide.GuidePromptFragment
import com.tz.gg.zz.popup.ui.list.PopupListFragment
import com.tz.gg.pipe.provider.PipeCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.dn.vi.app.cm.http.HttpClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File
import java.time.Duration
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupScenesTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun startApp() {
        AppHost.start()
    }

    @After
    fun clear() {
        // Only the daily weather test sets this property; clearing it after every test keeps that
        // test's server URL from reaching the others.
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    /**
     * Follows cause links until one is null; a null throwable gives an empty list.
     */
    private fun causes(t: Throwable?): List<Throwable> = generateSequence(t) { it.cause }.toList()

    /**
     * A prefix match on class names also catches frames from nested and lambda classes, such as
     * PromoPopup$1.
     */
    private fun stoppedIn(t: Throwable?, cls: String) =
        causes(t).any { c -> c.stackTrace.any { it.className.startsWith(cls) } }

    @Test
    fun theOverlayMakesTheSceneThroughTheFactoryAndThePopupManagerStopsOnAHiddenColour() {
        val rule = AppProxyConfig.Rule()
        // A flow that starts from "home" with the steps "a" and "b", passed to the factory
        // together with the true flag.
        val factory = PopupSceneFactory(FragmentRouter.FlowArgs(FlowPath("home", "pop", listOf("a", "b")), true))
        // The callback does nothing; the test only needs the fragment and its arguments.
        val page = factory.createFragment(rule, object : PipeCallback { override fun notifyUpdate() {} })
        val args = page!!.requireArguments().getParcelable<PopupSceneArgs>(PopupScenesFragment.argsKey())!!
        // Every label is hidden (""), so the first branch wins: the result guide (25).
        assertEquals(25, args.sceneType)
        assertTrue(args.sceneReady)
        // the arguments as the system gives them back from a parcel keep the steps, the source and the flow
        val parcel = android.os.Parcel.obtain()
        page.requireArguments().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set so the bundle can find the PopupSceneArgs class when it
        // unparcels it.
        val restored = android.os.Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = PopupSceneArgs::class.java.classLoader }
            .getParcelable<PopupSceneArgs>(PopupScenesFragment.argsKey())!!
        assertEquals(listOf(args.secondStepAdName, "home", args.flowKey, args.extraParams, true),
            listOf(restored.secondStepAdName, restored.fromPage, restored.flowKey, restored.extraParams, restored.sceneReady))
        // a flow path read back from its serialized form (its lookups are transient) still finds its steps
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).writeObject(FlowPath("home", "pop", listOf("a", "b"))) }
        // Java serialization round trip; getStepPath(2) on the steps "a" and "b" returns "b", so
        // step numbers here start at 1.
        val copy = java.io.ObjectInputStream(bytes.toByteArray().inputStream()).readObject() as FlowPath
        assertEquals("b", copy.getStepPath(2))

        OverlayActivity.start(AppHost.app, factory, rule)
        // Robolectric does not launch activities itself; the shadow records the intent that start
        // sent so it can be checked and then built.
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(OverlayActivity::class.java.name, intent.component!!.className)
        // Building the activity runs its onCreate, which fails while the scene page looks up its
        // provider; the exception is kept for the checks below.
        val stop = runCatching { Robolectric.buildActivity(OverlayActivity::class.java, intent).setup() }.exceptionOrNull()
        // The page asks PopupManager for its provider; registering PromoPopup parses a hidden colour.
        assertTrue(causes(stop).any { it is StringIndexOutOfBoundsException })
        assertTrue(stoppedIn(stop, "com.tz.gg.popup.battery.scene.PromoPopup"))
        // Reading PopupManager.instance on its own fails in PromoPopup too, so the failure lies in
        // setting up the manager and not in the activity.
        assertTrue(stoppedIn(runCatching { PopupManager.instance }.exceptionOrNull(), "com.tz.gg.popup.battery.scene.PromoPopup"))
    }

    @Test
    fun adStepsGoOnOnTheStatusesTheAdCodeSends() {
        // A real hosting activity gives the view model a lifecycle owner and a fragment manager to
        // show ads through.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[AdPopupViewModel::class.java]
        // Type 25 with the ready flag matches the arguments the factory produced for this
        // ResultGuide scene.
        vm.request = PopupSceneArgs(25, true)
        vm.adConfig = ResultGuide()
        val seen = mutableListOf<AdStatus>()
        vm.showInterstitial(activity, activity.supportFragmentManager) { seen.add(it) }
        // The reward step reads its ad name from fourthStepAdName, so one is set before that step
        // is shown.
        vm.request.fourthStepAdName = "reward"
        vm.showRewardAd(activity, activity.supportFragmentManager) { seen.add(it) }
        // No ad name / no ad ready: both steps report ERROR, on which the scene page resumes its flow.
        assertEquals(listOf(AdStatus.ERROR, AdStatus.ERROR), seen)
    }

    @Test
    fun killTasksStopBackgroundAppsAndReportTheCount() {
        // The first action of each of these four providers reports success.
        for (provider in listOf(RandomPopupTask(), CountPopupTask(), FreeSpaceTask(), TrashCleanTask())) {
            val first = provider.getExtra()!!.items!!.first()
            assertTrue(runBlocking { first.action() })
        }
        // A fresh instance, so the footer reflects only the action run below.
        val random = RandomPopupTask()
        runBlocking { random.getExtra().items!!.first().action() }
        // footer = hidden text + count of killed apps + hidden text + 15..25 + hidden text; the activity
        // service's name is hidden, so killBackgroundApps answers its fallback count 3.
        assertTrue(random.entity.footer.toString().matches(Regex("3(1[5-9]|2[0-5])")))
        // After the action, the selected index is 2; a matching footer would be "318", that is 3
        // killed apps followed by 18.
        assertEquals(2, random.entity.selectedIndex)
    }

    @Test
    fun appCacheScanRunsThroughSourceFactoryAndStopsOnAHiddenColour() {
        // The scanned package name is hidden (""), so the scan finds nothing; the prompt then parses a hidden colour.
        assertFalse(runBlocking { CacheCleanTask().checkAvailable(null) })
        assertFalse(runBlocking { CacheCleanTask2().checkAvailable(null) })
        assertFalse(CacheCleanTask2().isEligible(null))
        // Building CacheCleanTask's entity throws, and the failure comes from within that class.
        assertTrue(stoppedIn(runCatching { CacheCleanTask().entity }.exceptionOrNull(), "com.tz.gg.popup.battery.scene.CacheCleanTask"))
    }

    @Test
    fun junkCleanListsCacheFilesThroughFileCacheHelper() {
        // Test files go straight into the Robolectric external storage root, where the junk scan
        // looks.
        val root = Environment.getExternalStorageDirectory()
        // Set 4 days back, 345,600,000 ms, which is more than three days, 259,200,000 ms, so this
        // file counts as old.
        File(root, "old.tmp").apply { writeText("x".repeat(100)); setLastModified(System.currentTimeMillis() - 4 * 24 * 3600_000L) }
        File(root, "new.tmp").apply { writeText("y") }
        // JunkCleanPresenter is loaded by name and its constructor opened with setAccessible,
        // since it cannot be constructed directly from here.
        val junk = Class.forName("com.tz.gg.popup.battery.scene.JunkCleanPresenter").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance() as com.tz.gg.zz.popup.cache.PopupProvider
        val stop = runCatching { runBlocking { junk.checkAvailable(null) } }.exceptionOrNull()
        // The entries are read after the check even though it threw, showing the file list was
        // built before the colour parse failed.
        val entries = junk.javaClass.getMethod("getEntries").invoke(junk) as List<*>
        // Files older than three days are kept (the new one's app is not installed), then a hidden colour stops the count text.
        assertEquals(listOf(File(root, "old.tmp").path), entries.map { (it as com.tz.gg.zz.popup.entity.AppEntry).summary })
        assertTrue(causes(stop).any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun batteryHistoryStopsOnTheHiddenBatteryServiceName() {
        // The drop check reads the level first: BatteryMonitor asks for a system service whose name is hidden.
        val stop = runCatching { runBlocking { BatteryScenesTask().checkAvailable(null) } }.exceptionOrNull()
        // The message is stop.toString(), so a failing run shows which exception actually came
        // back.
        assertTrue(stop.toString(), stop is ExceptionInInitializerError)
        assertTrue(causes(stop).any { it is NullPointerException })
        // The frames show that the failure starts in BatteryMonitor's class initialisation,
        // reached from the battery drop check.
        assertTrue(stoppedIn(stop, "com.vellafen.openlib.lifecycle.BatteryMonitor"))
    }

    @Test
    fun guideTasksUpdateTheirTextsAndTheResultGuideIsAlwaysAvailable() {
        val guide = StepOneGuide()
        // The guide's second item runs its action, which succeeds and moves selectedIndex to 13.
        assertTrue(runBlocking { guide.getExtra().items!![1].action() })
        assertEquals(13, guide.entity.selectedIndex)
        // ResultGuide reports available with no context given.
        assertTrue(runBlocking { ResultGuide().checkAvailable(null) })
    }

    @Test
    fun dailyWeatherAsksTheIpThenStopsInConfigParserOnTheHiddenDelimiter() {
        // The server serves files from this folder, so the file v3/ip becomes the response to the
        // IP request.
        val data = folder.newFolder("data")
        File(data, "v3").mkdirs()
        File(data, "v3/ip").writeText("{\"\":\"116.3,39.9;116.5,40.1\"}")
        // use closes the server when the block ends, even if an assertion fails.
        StandInServer.start(0, data).use { server ->
            System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
            // The raw response body is read as a string and handed to ConfigParser.
            val body = runBlocking { ApiClient.instance.appApi.fetchIp("") }.string()
            assertEquals(0, ConfigParser.parse(body).type)
            // After 19:00 local time, once a day.
            val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
            // Picks the zone offset at which local time is 20:xx: at 09:30 UTC the offset is (20 −
            // 9 + 24) % 24 = 11, so GMT+11 gives 20:30; an offset above 14 has 24 subtracted.
            val offset = (20 - now.hour + 24) % 24
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (if (offset > 14) offset - 24 else offset)))
            val daily = DailyPopupTask()
            // Even after 19:00 local time the daily task reports neither available nor eligible,
            // and its selected index is 24.
            assertFalse(runBlocking { daily.checkAvailable(null) })
            assertFalse(daily.isEligible(null))
            assertEquals(24, daily.entity.selectedIndex)
        }
    }

    @Test
    fun thePromptReadsTheProviderAndCompletesOnItsButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The view model is scoped to the activity, so the prompt fragment added below gets this
        // same instance with its request and config.
        val vm = ViewModelProvider(activity)[AdPopupViewModel::class.java]
        vm.request = PopupSceneArgs(13, true)
        vm.adConfig = StepOneGuide()
        var done: Boolean? = null
        val prompt = GuidePromptFragment.newInstance { _, ok -> done = ok }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, prompt).commitNow()
        // The button's label is the action text of the provider's entity.
        assertEquals(vm.config.entity.action.toString(), prompt.binding.actionButton.text.toString())
        // Clicking the button completes the prompt with ok set to true.
        prompt.binding.actionButton.performClick()
        assertEquals(true, done)
    }

    @Test
    fun theTaskListRunsTheProvidersTasksThenHandsBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[AdPopupViewModel::class.java]
        vm.request = PopupSceneArgs(13, true)
        vm.adConfig = StepOneGuide()
        // The scene's first step asks for the interstitial; with no ad name its result comes at once.
        vm.loadInterstitial()
        // The list fragment is added only after the interstitial request, so it finds that result
        // already there.
        var listDone: Boolean? = null
        val list = PopupListFragment.newInstance { _, ok -> listDone = ok }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // Ten seconds of looper time lets the list's timed steps run through to the hand-back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(true, listDone)
        // The StepOneGuide provider gives three list items.
        assertEquals(3, vm.itemsLiveData.value!!.size)
        // The header text ends up empty in this setup.
        assertEquals("", (list.binding.headerText as TextView).text.toString())
    }
}
