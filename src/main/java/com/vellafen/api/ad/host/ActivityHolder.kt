/*
 * Common contract for anything that may supply an Activity; implementations may return null when
 * they have none.
 */
package com.vellafen.api.ad.host

import android.app.Activity

interface ActivityHolder {
    val activity: Activity?;
}
