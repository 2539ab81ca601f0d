package com.dn.vi.app.base.data

import androidx.lifecycle.MutableLiveData

/** A value as it loads: [Loading] (with progress or a placeholder), [Success], or [Error] with a message. */
sealed class Resource<T>(
    val data: T?,
    val message: String?,
) {
    class Success<T>(data: T) : Resource<T>(data, null)

    class Loading<T>(data: T? = null) : Resource<T>(data, null)

    open class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)

    class Failure<T>(message: String, data: T? = null) : Error<T>(message, data)

    @get:JvmName("successState")
    val isSuccess: Boolean
        get() = this is Success

    @get:JvmName("loadingState")
    val isLoading: Boolean
        get() = this is Loading

    fun isSuccess(): Boolean = isSuccess

    fun isLoading(): Boolean = isLoading

    fun isFailed(): Boolean = this is Error

    fun data(): T? = data
}

/** Live data of a [Resource]. */
open class LiveResource<T> : MutableLiveData<Resource<T>>()

typealias DataState<T> = Resource<T>
