package com.tz.gg.pipe.event

/** Posted on the EventBus when the lock page comes back to the front. */
class LockResumedEvent
