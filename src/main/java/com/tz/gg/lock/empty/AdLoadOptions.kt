package com.tz.gg.lock.empty

/** The view the lock page's native ad is laid out in (EmptyFragment's load options): the lock ad layout. */
typealias AdLoadOptions = LockAdViewHolder
