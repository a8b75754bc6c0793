/*
 * Invokes the given completion callback once, with no arguments.
 */
package com.evlalor.pettalk.model

suspend fun bakcFollowComplete(complete: () -> Unit) {
    complete()
}
