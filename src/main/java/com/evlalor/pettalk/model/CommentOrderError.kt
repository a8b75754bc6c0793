/*
 * Error hook that forwards the code and message unchanged to the given callback.
 */
package com.evlalor.pettalk.model

val commentOrderError = fun(onError: (code: Int?, err: String?) -> Unit, code: Int, message: String?) {
    onError(code, message)
}
