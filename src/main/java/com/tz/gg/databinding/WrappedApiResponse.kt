package com.tz.gg.databinding

/**
 * API响应包装类（带data包装层）
 */
class WrappedApiResponse<T> : ApiResponse<ResponseWrapper<T>>()
