package com.mc.cpyr.lib_common.game.bank

interface BankMarker
