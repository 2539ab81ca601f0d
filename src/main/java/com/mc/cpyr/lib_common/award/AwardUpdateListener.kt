package com.mc.cpyr.lib_common.award

/** The award-update callback under the name the idiom game uses. */
typealias AwardUpdateListener = com.mc.cpyr.lib_common.k.AwardListener
