/*
 * Models a response envelope that Gson fills by serialized name, with a generic data payload;
 * private setters leave callers read-only access.
 */
package com.tz.appproxy.config

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @SerializedName(
        "status"
    )
    var status: String = ""
        private set

    @SerializedName(
        "message"
    )
    var message: String = ""
        private set

    @SerializedName(
        "data"
    )
    var data: T? = null
        private set

    @SerializedName(
        "code"
    )
    var code: Int = 0
        private set
}
