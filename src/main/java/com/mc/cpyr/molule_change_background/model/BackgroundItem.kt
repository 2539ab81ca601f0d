/*
 * List entry of item type 1 by default, carrying text and an optional AdBinder; extra is fixed at
 * null.
 */
package com.mc.cpyr.molule_change_background.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellafen.api.ad.host.AdBinder
import com.vellafen.api.ad.view.AdViewSpec

class BackgroundItem(override val itemType: Int = 1) : MultiItemEntity {
    var text: String = ""
    var info: AdBinder? = null
    val extra: AdViewSpec? = null
}
