/*
 * Replaces each successful response body with its decrypted text, keeping the original content
 * type. Failed or bodiless responses pass through untouched.
 */
package com.tz.gg.appproxy.config.intercept

import com.tz.appproxy.config.ConfigCrypto
import java.io.IOException
import java.security.GeneralSecurityException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 在线配置的响应体是 Base64 编码的密文；解密（[ConfigCrypto.decrypt]）后交给 Gson 解析。
 */
class DecryptingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        if (!response.isSuccessful) return response
        val contentType = body.contentType()
        // string() consumes the body, so every path below must return a response carrying a new
        // body.
        val text = body.string().trim()
        if (text.isEmpty()) {
            return response.newBuilder().body(text.toResponseBody(contentType)).build()
        }
        val plain = try {
            ConfigCrypto.decrypt(text)
        } catch (e: GeneralSecurityException) {
            // Wrapped as IOException, the type an OkHttp interceptor may throw, so the call fails
            // through the normal error path.
            throw IOException(e)
        }
        return response.newBuilder().body(plain.toResponseBody(contentType)).build()
    }
}
