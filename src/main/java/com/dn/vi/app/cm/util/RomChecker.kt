package com.dn.vi.app.cm.util

import app.rom.RomDetector

/** Tells whether the device runs one of the vendor ROMs the app treats apart ([RomDetector] knows them). */
object RomChecker {

    val instance: RomChecker
        get() = this

    fun isTargetRom(): Boolean = RomDetector.isHighestPriorityRom() || RomDetector.isHighPriorityRom() ||
        RomDetector.isLowPriorityRom() || RomDetector.isLowestPriorityRom()
}
