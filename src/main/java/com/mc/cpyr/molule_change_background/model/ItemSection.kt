/*
 * Named group of BackgroundItems; addItem appends, keeping order and duplicates.
 */
package com.mc.cpyr.molule_change_background.model

data class ItemSection(val name: String, val items: MutableList<BackgroundItem> = mutableListOf()) {

    fun addItem(item: BackgroundItem) {
        items.add(item)
    }
}
