package com.tz.appproxy.config

/** 配置接口返回的 code 不是 200。 */
class ApiResponseException(msg: String, val respCode: Int, val respMessage: String) : RuntimeException(msg)
