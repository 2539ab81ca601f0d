/*
 * Gson model of a daily forecast block. The temperature readings and the skycon_08h_20h series are
 * exposed read-only, while status and the skycon series are parsed but kept private. Each list
 * stays null when its key is missing.
 */
package com.tz.gg.zz.data.network.model

import com.google.gson.annotations.SerializedName

class DailyForecast {
    @SerializedName("status")
    private var status: String = ""

    @SerializedName("temperature")
    var temperature: List<TemperatureReading>? = null
        private set

    @SerializedName("skycon")
    private var skycon: List<TimedValue<String>>? = null

    @SerializedName("skycon_08h_20h")
    var skycon08h20h: List<TimedValue<String>>? = null
        private set
}
