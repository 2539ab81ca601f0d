/*
 * Describes the events an animation reports, as values the animation controllers post to a
 * LiveData. Started and Ended carry the Animator that fired the event, Labeled carries only a
 * label, and Repeated and Cancelled carry neither. Each subclass answers the three flags with
 * constants, so observers can branch on either the type or the flags.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator

/**
 * Both fields are nullable because each subclass fills at most one of them.
 */
sealed class AnimState(val label: String?, val animator: Animator?) {
    abstract val isStarted: Boolean
    abstract val isEnded: Boolean
    abstract val isRepeated: Boolean

    /**
     * The only state whose isRepeated flag is true.
     */
    class Labeled(label: String) : AnimState(label, null) {
        override val isStarted: Boolean
            get() = false
        override val isEnded: Boolean
            get() = false
        override val isRepeated: Boolean
            get() = true
    }

    class Started(animator: Animator?) : AnimState(null, animator) {
        override val isStarted: Boolean
            get() = true
        override val isEnded: Boolean
            get() = false
        override val isRepeated: Boolean
            get() = false
    }

    class Ended(animator: Animator?) : AnimState(null, animator) {
        override val isStarted: Boolean
            get() = false
        override val isEnded: Boolean
            get() = true
        override val isRepeated: Boolean
            get() = false
    }

    /**
     * Repeated and Cancelled both report all three flags false, so only a type check tells them
     * apart.
     */
    class Repeated : AnimState(null, null) {
        override val isStarted: Boolean
            get() = false
        override val isEnded: Boolean
            get() = false
        override val isRepeated: Boolean
            get() = false
    }

    class Cancelled : AnimState(null, null) {
        override val isStarted: Boolean
            get() = false
        override val isEnded: Boolean
            get() = false
        override val isRepeated: Boolean
            get() = false
    }
}
