// Stand-in for the ad-guard SDK's scene manager (com.ads.guard.scenes, not served): no scene is running.
package com.ads.guard.scenes

class SceneManager private constructor() {
    /** The running scene registered under [key]; none here. */
    fun findScene(key: String): Any? = null

    companion object {
        val instance: SceneManager by lazy { SceneManager() }
    }
}
