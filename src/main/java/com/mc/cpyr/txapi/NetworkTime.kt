/*
 * Fetches a time value in milliseconds over HTTP and returns it as whole seconds in a string. One
 * lazily created, synchronized singleton holds an OkHttpClient with 3-second connect and read
 * timeouts. fetchTimeSeconds makes a blocking call on that client, parses the JSON body into
 * TxResponse with Gson, and divides the number in data.text by 1000.
 */
package com.mc.cpyr.txapi

import android.util.Log
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkTime {
    companion object {
        /** 单例 */
        val instance: NetworkTime by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkTime() };

        init {
            StringDecoderB.decode(byteArrayOf(), 105)
            StringDecoderA.decode(byteArrayOf(), 182)
        }
    }

    private var clientBuilder = OkHttpClient.Builder()
    private var client: OkHttpClient = clientBuilder
        .connectTimeout(3000, TimeUnit.MILLISECONDS)//超时时间3s
        .readTimeout(3000, TimeUnit.MILLISECONDS)//超时时间3s
        .build()

    init {
        StringDecoderB.decode(byteArrayOf(), 203)
    }

    /**
     * Blocks the calling thread until the response arrives or a timeout hits, and throws if data
     * or text is missing or the text is not a whole number.
     */
    public fun fetchTimeSeconds(): String {
        var request: Request = Request.Builder().url(StringDecoderA.decode(byteArrayOf(), 246)).build();
        //发送网络请求,获取网络时间
        var body = client.newCall(request).execute().body?.string();
        var txResponse = Gson().fromJson(body, TxResponse::class.java)
        var timeMillis = txResponse.data!!.text!!
        Log.d(StringDecoderB.decode(byteArrayOf(), 197), StringDecoderB.decode(byteArrayOf(), 189) + timeMillis);
        // Integer division truncates, so 12345 ms gives "12".
        var m = timeMillis.toLong() / 1000
        return m.toString();
    }
}
