/*
 * Passes the error code and message unchanged to the supplied error callback.
 */
package com.evlalor.pettalk.model

internal fun deviceListError(error: (Int, String) -> Unit, i: Int, s: String){
    error(i,s)
}
