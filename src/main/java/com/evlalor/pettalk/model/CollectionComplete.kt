/*
 * Calls the given completion callback once, passing nothing.
 */
package com.evlalor.pettalk.model

suspend fun collectionComplete(complete: () -> Unit){
    complete.invoke()
}
