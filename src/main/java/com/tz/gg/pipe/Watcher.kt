package com.tz.gg.pipe

/** A watcher the pipe starts and refreshes through its provider's config (KL.getConfig()). */
interface Watcher : Refreshable
