/*
 * Completion hook that just invokes the given callback, with no other work.
 */
package com.evlalor.pettalk.model

val commentOrderComplete = fun(onComplete: () -> Unit) {
    onComplete()
}
