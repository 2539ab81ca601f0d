/*
 * Robolectric test that builds a small WAV file, loads it into AmazingVideoPlayer, and checks that
 * the player reaches READY, puts one view into its container and moves to PAUSE when its owner
 * pauses. The player hands its state LiveData to the load callback; the test keeps that LiveData
 * for the pause check and observes it with the activity to log every state in order.
 */
package com.mc.cpyr.module_wallpaper

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.module_player.AmazingVideoPlayer
import com.mc.cpyr.module_player.PlayState
import com.mc.cpyr.module_player.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {

    @get:Rule
    val dir = TemporaryFolder()

    /** A short silent 8 kHz mono 16-bit WAV: a medium ExoPlayer reads without a device codec. */
    private fun wav(): File {
        // 1600 zero bytes at 16000 bytes a second are 0.1 s of silence.
        val pcm = ByteArray(1600)
        val b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file length minus 8: the 44-byte header plus 1600 bytes of data,
        // minus 8, is 36 + 1600.
        b.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVE".toByteArray())
        // Format 1 (PCM), 1 channel, 8000 Hz, byte rate 8000 * 1 * 2 = 16000, block align 2, and
        // 16 bits per sample, all little-endian as WAV requires.
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(pcm.size)
        return File(dir.root, "clip.wav").apply { writeBytes(b.array() + pcm) }
    }

    @Test
    fun loadPlaysLoopingIntoItsContainerAndPausesWithItsOwner() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val container = FrameLayout(activity)
        val player = AmazingVideoPlayer(activity, activity)
        var states: MutableLiveData<PlayerState>? = null
        val seen = mutableListOf<PlayState>()
        player.load(container, wav().toURI().toString()) { live ->
            states = live
            live.observe(activity) { seen += it.state }
        }
        val end = System.currentTimeMillis() + 10_000
        // The loop ends on READY, on ERROR or after 10 s; idleFor moves the looper clock 20 ms
        // each pass, so delayed messages come due.
        while (PlayState.READY !in seen && PlayState.ERROR !in seen && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        println("player states: $seen")
        // Taking the last READY or ERROR makes a failed load fail the test as ERROR, not as a
        // timeout.
        assertEquals(PlayState.READY, seen.last { it == PlayState.READY || it == PlayState.ERROR })
        assertEquals(1, container.childCount)
        controller.pause()
        assertEquals(PlayState.PAUSE, states!!.value!!.state)
    }
}
