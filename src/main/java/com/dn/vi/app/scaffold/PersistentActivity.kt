package com.dn.vi.app.scaffold

/** Marks an activity that stays when the app finishes all its other activities. */
interface PersistentActivity
