/*
 * Suspending helper that passes the error code and message unchanged to the callback.
 */
package com.evlalor.pettalk.model

@JvmSynthetic
internal suspend fun unlikeError(error:(Int, String)->Unit, code:Int, message:String){
    error(code, message)
}
