package com.mc.cpyr.module_player

/** What the player is doing. */
enum class PlayState {
    ERROR, BUFFERING, READY, PLAYING, PAUSE, COMPLETE
}
