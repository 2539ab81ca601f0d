/*
 * Twelve constants numbered 0 to 11 with no gaps, so each can index a twelve-entry array.
 */
package com.test.calendar

/**
 * 星座索引（白羊座起）
 */
object Constellations {
    const val aries = 0
    const val taurus = 1
    const val gemini = 2
    const val cancer = 3
    const val leo = 4
    const val virgo = 5
    const val libra = 6
    const val scorpio = 7
    const val sagittarius = 8
    const val capricorn = 9
    const val aquarius = 10
    const val pisces = 11
}
