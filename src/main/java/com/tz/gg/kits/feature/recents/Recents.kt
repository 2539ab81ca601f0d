package com.tz.gg.kits.feature.recents

import android.app.Activity
import com.tz.gg.kits.recents.excludeUnlessAllowed as exclude

/** [com.tz.gg.kits.recents.excludeUnlessAllowed] under the feature name. */
fun excludeUnlessAllowed(activity: Activity) = activity.exclude()
