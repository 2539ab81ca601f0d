/*
 * Binds the envelope's result to a DailyValue that wraps a daily payload of type T.
 */
package com.tz.gg.zz.data.network.model

class DailyResultType<T> : ApiResponse<DailyValue<T>>()
