/*
 * Passes the error code and the possibly null message to the caller's callback unchanged.
 */
package com.evlalor.pettalk.model

/**
 * 请求错误
 */
internal suspend fun videoListError(error: (code: Int, message: String?) -> Unit, code: Int, message: String?) {
    error.invoke(code, message)
}
