package com.tz.gg.kits.ui.recents

import android.app.Activity
import com.tz.gg.kits.recents.excludeUnlessAllowed as exclude

/** [com.tz.gg.kits.recents.excludeUnlessAllowed] under the ui name. */
fun excludeUnlessAllowed(activity: Activity) = activity.exclude()
