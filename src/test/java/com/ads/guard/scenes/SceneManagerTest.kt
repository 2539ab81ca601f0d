/*
 * Robolectric tests of how scenes register with SceneManager and show their infos. Recorded is a
 * minimal scene that records each info it is asked to show and accepts only infos of its own type.
 * idle runs the queued main-looper tasks so posted work has finished before each assertion.
 */
package com.ads.guard.scenes

import android.app.Application
import android.content.Context
import android.os.Looper
import com.tz.gg.overlay.ConfigKeys
import com.tz.gg.popup.battery.scene.ResultGuide
import com.tz.gg.zz.scenes.incomecall.IncomeCallScene
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SceneManagerTest {

    private class Recorded : SceneBase() {
        val shown = mutableListOf<SceneInfo>()
        override val type = "recorded"
        override val name = type
        override suspend fun show(info: SceneInfo) = shown.add(info)
        override suspend fun shouldShow(info: SceneInfo) = isSameType(info)
        override fun isSupported(context: Context) = true
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sceneStartedThroughSceneBaseIsRegisteredAndShownAgainByTheManager() {
        val scene = Recorded()
        val first = scene.createInfo(1)
        // showScene must report true for this always-supported scene. idle then lets any
        // main-looper work it queued run before the manager is queried.
        assertTrue(scene.showScene(first))
        idle()
        assertSame(scene, SceneManager.instance.findScene("recorded"))
        val second = scene.createInfo(2)
        scene.present(second) // by the manager: the scene registered under the key shows it
        scene.present(SceneInfo("other"), show = true) // not its type: shouldShow refuses
        idle()
        // Only the two infos of the scene's own type were shown, in order. The foreign-type info
        // was refused, and the first info appears once even though it was started through
        // showScene.
        assertEquals(listOf(first, second), scene.shown)
    }

    @Test
    fun resultGuidePicksUpTheRunningIncomeCallSceneUpToItsHiddenColour() {
        val scene = IncomeCallScene(3)
        scene.showScene(scene.createInfo())
        idle()
        // The started income-call scene is found under the source key from ConfigKeys, not under a
        // type string of its own.
        assertSame(scene, SceneManager.getInstance().findScene(ConfigKeys.instance.sourceKey))
        // its message colour is a hidden string: Color.parseColor("") throws (ResultGuide.kt:32)
        val e = assertThrows(RuntimeException::class.java) { runBlocking { ResultGuide().checkAvailable(null) } }
        // Checks that the failure comes from inside ResultGuide rather than from test setup, by
        // looking for a ResultGuide frame at the colour-parsing line named above.
        assertTrue(e.stackTrace.any { it.className == ResultGuide::class.java.name && it.lineNumber == 32 })
    }
}
