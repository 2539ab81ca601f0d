package com.mc.cpyr.lib_common.dialog

/** The red-packet reward dialog of the scratch cards: the in-tree GoldRewardDialog2 plays that role. */
typealias RedPacketRewardDialog = GoldRewardDialog2
