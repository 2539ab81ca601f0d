package com.ads.guard.scenes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** Runs the scenes: keeps the scene started last for each scene key ([SceneInfo.type]) and shows it. */
class SceneManager private constructor() {

    /** Where scenes check and show themselves. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val running = ConcurrentHashMap<String, Scene>()

    /** Registers [scene] as the running scene of [info]'s key and lets it show [info]. */
    suspend fun startScene(info: SceneInfo, scene: Scene): Boolean {
        running[info.type] = scene
        return scene.show(info)
    }

    /** Shows [info] through the scene registered under its key, if it still wants to show it. */
    fun show(info: SceneInfo) {
        val scene = findScene(info.type) ?: return
        scope.launch {
            if (scene.shouldShow(info)) {
                startScene(info, scene)
            }
        }
    }

    /** The running scene registered under [key]. */
    fun findScene(key: String): Scene? = running[key]

    companion object {
        @JvmField
        val instance = SceneManager()

        @JvmStatic
        fun getInstance(): SceneManager = instance
    }
}
