/*
 * Hands the error code and message unchanged to the error callback.
 */
package com.evlalor.pettalk.model

suspend fun delPostError(error: (code: Int, message: String) -> Unit, code: Int, message: String){
    error.invoke(code,message)
}
