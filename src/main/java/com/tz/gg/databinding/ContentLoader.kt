package com.tz.gg.databinding

/** The feed's content loading; its [ActionCallback] is an [AdCallbacks.ActionCallback]. */
interface ContentLoader {
    interface ActionCallback : AdCallbacks.ActionCallback
}
