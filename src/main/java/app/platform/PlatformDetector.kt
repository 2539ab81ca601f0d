package app.platform

import android.os.Build
import app.rom.RomDetector

/** The vendor ROM the app runs on, in the four kinds the online config has flags for; any other by its maker's name. */
object PlatformDetector {

    class Platform(private val name: String) {
        fun key(): String = name
    }

    fun isFlagOnePlatform(): Boolean = RomDetector.isHighestPriorityRom()

    fun isFlagTwoPlatform(): Boolean = RomDetector.isHighPriorityRom()

    fun isFlagThreePlatform(): Boolean = RomDetector.isLowPriorityRom()

    fun isFlagFourPlatform(): Boolean = RomDetector.isLowestPriorityRom()

    fun current(): Platform = Platform(Build.MANUFACTURER.orEmpty().lowercase())
}
