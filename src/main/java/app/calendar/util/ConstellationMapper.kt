/*
 * Maps a zodiac sign name written in Chinese to the matching Constellations constant. Any name
 * that is not one of the twelve listed gets Aquarius.
 */
package app.calendar.util

import com.test.calendar.Constellations

/**
 * 星座名称到索引的映射工具
 */
class ConstellationMapper {
    
    companion object {
        /**
         * 根据星座名称获取索引
         */
        fun getIndexByName(constellationName: String): Int {
            when (constellationName) {
                "白羊座" -> return Constellations.aries
                "金牛座" -> return Constellations.taurus
                "双子座" -> return Constellations.gemini
                "巨蟹座" -> return Constellations.cancer
                "狮子座" -> return Constellations.leo
                "处女座" -> return Constellations.virgo
                "天秤座" -> return Constellations.libra
                "天蝎座" -> return Constellations.scorpio
                "射手座" -> return Constellations.sagittarius
                "摩羯座" -> return Constellations.capricorn
                "水瓶座" -> return Constellations.aquarius
                "双鱼座" -> return Constellations.pisces
                else -> {}
            }
            // Reached for any name outside the twelve exact strings, such as one with surrounding
            // spaces. The result is the same as for 水瓶座.
            return Constellations.aquarius
        }
    }
}
