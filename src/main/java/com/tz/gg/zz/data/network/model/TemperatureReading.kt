/*
 * Fixes MinMax to Float, giving a dated temperature minimum, maximum and average.
 */
package com.tz.gg.zz.data.network.model

class TemperatureReading : MinMax<Float>()
