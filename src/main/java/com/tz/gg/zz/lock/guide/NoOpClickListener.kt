/*
 * Shared do-nothing dialog listener; AlertDialog buttons still dismiss the dialog.
 */
package com.tz.gg.zz.lock.guide

import android.content.DialogInterface

internal val NoOpClickListener = DialogInterface.OnClickListener { dialog, which -> }
