/*
 * Invoking the handler forwards the integer code and message to the wrapped error callback.
 */
package com.evlalor.pettalk.model

/**
 * 获取用户信息
 */
class OtherUserInfoErrorHandler (private val error : (Int, String) -> Unit){
    operator fun invoke(code: Int, message: String) {
        error.invoke(code,message)
    }

}
