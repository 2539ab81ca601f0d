package com.tz.gg.kits.coroutine

/** Posted on the EventBus when a call comes in or the screen unlocks: open lock pages close. */
class IncomingCallEvent
