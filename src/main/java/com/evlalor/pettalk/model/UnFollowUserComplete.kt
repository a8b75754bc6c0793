/*
 * Suspending helper that only invokes the given completion callback, once, then returns.
 */
package com.evlalor.pettalk.model

@JvmSynthetic
internal suspend fun unFollowUserComplete(complete:()->Unit){
    complete()
}
