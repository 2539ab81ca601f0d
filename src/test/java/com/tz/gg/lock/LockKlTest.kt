/*
 * Tests the lock-screen pieces: the KL service found through ARouter, the unlock counter and the
 * lock and unlock timeouts kept by LockScreenManager, and the incoming-call receiver with its
 * EventBus event. These tests do not call AppHost.start, so attachApp hands the Robolectric
 * application to AppContextHolder by reflection, and any test that touches stored values calls it
 * first. hostConfig writes a config JSON into the key-value store, then pumps the main looper so
 * that OnlineConfig picks it up before the timeouts are checked.
 */
package com.tz.gg.lock

import android.app.Application
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.repo.kv.KvStore
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.databinding.Prefs
import com.tz.gg.kits.fragment.RouteFactoryHolder
import com.tz.gg.pipe.provider.KL
import com.tz.gg.zz.lock.screen.ScreenReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockKlTest {

    private fun attachApp() {
        val holder = com.dn.vi.app.base.app.AppContextHolder
        // The method is found by its name prefix and called with the application and null as its
        // two arguments.
        holder::class.java.declaredMethods.first { it.name.startsWith("attach") }
            .invoke(holder, RuntimeEnvironment.getApplication(), null)
    }

    /** A host config with lock timeout 60 s and unlock timeout 600 s, through the app's own config cache (hidden key ""). */
    private fun hostConfig() {
        // The JSON sets connectTimeoutText to 60 and readTimeoutText to 600, which the timeout
        // checks read as seconds; blockingGet waits for the write to finish.
        KvStore.instance().put("", "{\"hostCfg\":{\"connectTimeoutText\":\"60\",\"readTimeoutText\":\"600\"}}").blockingGet()
        // Reading the change is asynchronous: idling, sleeping 100 ms and idling again lets the
        // background read deliver its result on the main thread.
        OnlineConfig.observeConfigChanges()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun klServiceIsFoundByItsRouteAndRegistersThePageFactoryTheSwitchAndTheWatcher() {
        attachApp()
        // ARouter has to be initialised and its generated routes registered before build() can
        // resolve "/kls/kl".
        ARouter.init(RuntimeEnvironment.getApplication())
        com.alibaba.android.arouter.routes.Routes.register()
        val kl = ARouter.getInstance().build("/kls/kl").navigation() as KL
        // Creating the service through navigation is what installed PageFragmentFactory as the
        // route factory.
        assertTrue(RouteFactoryHolder.factory is PageFragmentFactory)
        kl.setEnabled(true)
        assertTrue(Prefs.isEnabled())
        // Refreshing the config is the step that registers ScreenReceiver with the application.
        kl.getConfig().refresh()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.broadcastReceiver is ScreenReceiver })
        // switched off by the host, it says so
        kl.setEnabled(false)
        // Disabling clears both the service's ready flag and the stored preference.
        assertFalse(kl.isReady() || Prefs.isEnabled())
        kl.setEnabled(true)
        // Enabling again makes the service ready without a new lookup.
        assertTrue(kl.isReady())
    }

    @Test
    fun unlockCounterCountsOnAndStartsAgainOnReset() {
        attachApp()
        // The counter's storage key comes from LockScreenManager itself, so the test reads exactly
        // what the manager writes.
        val key = LockScreenManager.getServerKey()
        // Each call with false adds one to the stored count, and the 300 ms sleeps let each write
        // land: two calls give 2.
        LockScreenManager.startUnlockCounter(false)
        Thread.sleep(300)
        LockScreenManager.startUnlockCounter(false)
        Thread.sleep(300)
        assertEquals(2, KvStore.defaultStore().getInt(key, 0).blockingGet())
        // Calling with true starts the count again and counts this unlock too, so 2 becomes 1
        // instead of 0.
        LockScreenManager.startUnlockCounter(true)
        Thread.sleep(300)
        assertEquals(1, KvStore.defaultStore().getInt(key, 0).blockingGet())
    }

    @Test
    fun timeoutsCompareTheSessionTimeWithTheConfiguredSeconds() {
        attachApp()
        // no timeouts configured: both count as passed
        assertTrue(LockScreenManager.checkLockTimeout().blockingFirst())
        // With no timeouts stored yet, both checks report true.
        assertTrue(LockScreenManager.checkUnlockTimeout().blockingFirst())
        hostConfig()
        val sessionKey = KvStore.key("", "", "")
        // A session that started 120 s ago is past the 60 s lock timeout but inside the 600 s
        // unlock timeout, giving true and then false.
        KvStore.instance().putLong(sessionKey, System.currentTimeMillis() - 120_000L).blockingGet()
        assertEquals(true, LockScreenManager.checkLockTimeout().blockingFirst())
        assertEquals(false, LockScreenManager.checkUnlockTimeout().blockingFirst())
        // A session starting now has 0 s elapsed, less than 60 s, so the lock timeout has not
        // passed.
        KvStore.instance().putLong(sessionKey, System.currentTimeMillis()).blockingGet()
        assertEquals(false, LockScreenManager.checkLockTimeout().blockingFirst())
    }

    /** The manifest's phone-state receiver posts IncomingCallEvent once a call starts (the action and extra keys are hidden: ""). */
    @Test
    fun incomingCallReceiverIsDeclaredAndPostsTheCallEventOnce() {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.queryBroadcastReceivers(
            android.content.Intent("android.intent.action.PHONE_STATE").setPackage(app.packageName), 0)
        // The receiver is looked up in the manifest through a PHONE_STATE intent limited to the
        // app's package.
        assertTrue(declared.any { it.activityInfo.name == NewIncomeCallReceiver::class.java.name })
        val events = mutableListOf<com.tz.gg.kits.coroutine.IncomingCallEvent>()
        // An anonymous object with a @Subscribe method collects every IncomingCallEvent posted on
        // the default bus.
        val subscriber = object {
            @org.greenrobot.eventbus.Subscribe
            fun on(e: com.tz.gg.kits.coroutine.IncomingCallEvent) { events.add(e) }
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber)
        val ringing = android.content.Intent("").putExtra("", android.telephony.TelephonyManager.EXTRA_STATE_RINGING)
        // Two ringing broadcasts in a row post only one event, since the call is already active
        // when the second arrives.
        NewIncomeCallReceiver().onReceive(app, ringing)
        NewIncomeCallReceiver().onReceive(app, ringing)
        assertEquals(1, events.size)
        // The idle state ends the call, so isCallActive turns false.
        NewIncomeCallReceiver().onReceive(app, android.content.Intent("").putExtra("", android.telephony.TelephonyManager.EXTRA_STATE_IDLE))
        assertTrue(!NewIncomeCallReceiver.isCallActive())
        // Unregistering stops this subscriber from collecting events in later tests.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber)
    }
}
