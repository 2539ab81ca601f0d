/*
 * Launches the drawing page activity for the registered route and tells the caller whether the
 * launch succeeded; init does nothing.
 */
package com.tz.dln.h5play

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.dln.h5play.draw.H5DrawActivity
import com.tz.gg.pipe.h5.H5Play

@Route(path = "/h5/play")
class H5PlayRouter : H5Play {

    override fun startPlay(context: Context): Boolean {
        Intent(context, H5DrawActivity::class.java).apply {
            // Contexts other than an Activity have no task of their own, so the launch needs the
            // new-task flag.
            if (context !is Activity) {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return try {
                context.startActivity(this)
                true
            }catch (ex: Exception){
                false
            }
        }
    }

    override fun init(context: Context) {
    }

}
