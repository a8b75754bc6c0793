/*
 * Suspending helper that invokes the supplied no-argument completion callback exactly once.
 */
package com.evlalor.pettalk.model

@JvmSynthetic
internal suspend fun unlikeComplete(complete:()->Unit){
    complete()
}
