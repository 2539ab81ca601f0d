package com.mc.cpyr.molule_change_background.adapter

/** The list's item-click listener: BRVAH's. */
typealias OnItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
