/*
 * Wraps a call outcome as a code, an optional message and optional data, where code 0 means
 * success. The companion builds error and success results with decoded default messages.
 */
package com.vellafen.api.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB

class ApiResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == SUCCESS_CODE
    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(), 195) + code +
                StringDecoderA.decryptString(byteArrayOf(), 251) + message +
                StringDecoderB.decryptString(byteArrayOf(), 178) + data + ")"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResult<*>) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false
        return true
    }
    override fun hashCode(): Int {
        var result = code
        // Example: ApiResult(1, "x", null) hashes to (31 * 1 + 120) * 31 = 4681.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
    companion object {
        /**
         * Returns the companion itself, so factory.create(...) and ApiResult.create(...) reach the
         * same methods.
         */
        val factory get() = this

        /**
         * This is a two-argument call, so it resolves to the create(code, message) overload below.
         */
        fun <T> create(msg: String?): ApiResult<T> = create(ERROR_CODE, msg)

        val SUCCESS_CODE = 0
        val ERROR_CODE = 1
        /**
         * 创建错误结果对象
         */
        fun <T> create(
            code: Int = ERROR_CODE,
            message: String? = StringDecoderB.decryptString(byteArrayOf(), 70)
        ): ApiResult<T> {
            // No data is attached, and isSuccess is true only if the caller passes code 0.
            return ApiResult(code, message)
        }
        /**
         * 创建成功结果对象
         */
        fun <T> success(data: T): ApiResult<T> {
            return ApiResult(SUCCESS_CODE, StringDecoderA.decryptString(byteArrayOf(), 254), data)
        }
    }
}
