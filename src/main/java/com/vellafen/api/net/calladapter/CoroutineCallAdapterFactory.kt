/*
 * Lets Retrofit interface methods return Deferred. get chooses an adapter from the declared return
 * type. Deferred<Response<X>> gets ResponseCallAdapter, which completes with the raw Response for
 * any HTTP status. Any other Deferred<X> gets DeferredCallAdapter, which completes with the body
 * or fails with HttpException. Both enqueue the call asynchronously and cancel it if the Deferred
 * is cancelled.
 */
package com.vellafen.api.net.calladapter

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        fun create(): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory()
    }

    override fun get(
        returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null for non-Deferred types lets Retrofit try the next registered factory,
        // such as the Rx adapter.
        val rawType = getRawType(returnType)
        if (rawType != Deferred::class.java) {
            return null
        }
        // A raw Deferred with no type argument cannot give a response type and is rejected.
        if (returnType !is ParameterizedType) {
            throw IllegalStateException(
                StringDecoderB.decode(byteArrayOf(), 224)
            )
        }
        // For Deferred<User>, responseType is User and DeferredCallAdapter is used; for
        // Deferred<Response<User>>, it is Response<User>, and bodyType below becomes User.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != Response::class.java) {
            return DeferredCallAdapter<Any>(responseType)
        }
        if (responseType !is ParameterizedType) {
            throw IllegalStateException(
                StringDecoderA.decode(byteArrayOf(), 219)
            )
        }
        val bodyType = getParameterUpperBound(0, responseType)

        return ResponseCallAdapter<Any?>(bodyType)
    }

    private class DeferredCallAdapter<T>(private val type: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType() = type
        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()

            // Only cancellation of the Deferred cancels the HTTP call; normal or exceptional
            // completion leaves it alone.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // A successful status with a null body, e.g. 204, also fails with
                    // HttpException, since T is returned non-null.
                    if (response.isSuccessful && response.body() != null) {
                        deferred.complete(response.body()!!)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })

            return deferred
        }

    }

    private class ResponseCallAdapter<T>(private val type: Type) :
        CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType() = type

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()

            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }

            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Non-2xx responses complete normally here; only transport errors fail, so
                    // callers must check isSuccessful.
                    deferred.complete(response)
                }
            })

            return deferred
        }

    }

}
