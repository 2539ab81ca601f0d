/*
 * ARouter provider contract that builds a video view, or null, for a context and identity.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import app.model.AppIdentity
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {
    fun getVideoView(activity: Context, identity: AppIdentity): VideoView?
}
