/*
 * Callback type for a finished follow; followUserComplete invokes the given callback once, without
 * suspending.
 */
package com.evlalor.pettalk.model

typealias FollowUserComplete = ()->Unit

suspend fun followUserComplete(complete: () -> Unit) {
    complete()
}
