/*
 * One task record read through Gson names; its no-arg constructor lets Gson keep the defaults,
 * including the computed model, for keys missing from the JSON.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName

class TaskItem {

    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("taskid")
    var taskId: String = ""

    @SerializedName("model")
    var model: String = e.b.a.a.a.a.a(byteArrayOf(), 255)

    companion object {
        // Decoded when the class loads; the results are not used.
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 4)
            e.b.a.a.a.b.a(byteArrayOf(-40), 233)
            e.b.a.a.a.a.a(byteArrayOf(), 67)
        }
    }
}
