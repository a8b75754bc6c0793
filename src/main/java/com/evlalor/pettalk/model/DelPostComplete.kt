package com.evlalor.pettalk.model

/**
 * Calls the given completion callback once, passing nothing.
 */
suspend fun delPostComplete(complete: () -> Unit){
    complete.invoke()
}
