package com.mc.cpyr.lib_common.utils

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/** The games' short reward sound: one tone generator, made on first play and freed by release(). */
object SoundPlayer {

    val instance: SoundPlayer
        get() = this

    private var tone: ToneGenerator? = null

    fun play(context: Context) {
        val generator = tone ?: ToneGenerator(AudioManager.STREAM_MUSIC, 80).also { tone = it }
        generator.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }

    fun release() {
        tone?.release()
        tone = null
    }
}
