package com.vellafen.api.ad.manager.holder

import android.view.ViewGroup
import com.vellafen.api.ad.holder.ViewGroupHolder
import com.vellafen.api.ad.host.ActivityHolder

/** This view group as the host an ad is shown in. */
fun ViewGroup.createAdHolder(): ActivityHolder = ViewGroupHolder(this)
