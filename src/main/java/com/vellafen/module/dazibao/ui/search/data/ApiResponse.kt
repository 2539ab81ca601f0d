/*
 * Generic Gson envelope that carries a response payload in its nullable result field.
 */
package com.vellafen.module.dazibao.ui.search.data

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("success")
    private val success = 0

    @SerializedName("result")
    var result: T? = null

}
