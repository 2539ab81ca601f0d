/*
 * Carries a scene's type and an optional payload; toString joins both with helper-built strings.
 */
package com.ads.guard.scenes

/** 场景的用户数据 */
open class SceneInfo(val type: String) {

    /** 场景的数据对象 */
    var payload: Any? = null

    override fun toString(): String = e.b.a.a.a.b.a(byteArrayOf(), 116) + type + e.b.a.a.a.a.a(byteArrayOf(), 5) + payload + e.b.a.a.a.b.a(byteArrayOf(), 19)
}
