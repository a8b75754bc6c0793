/*
 * A singleton no-argument callback whose invoke does nothing when called.
 */
package com.evlalor.pettalk.activity

internal object DelCommentDoneCallback : Function0<Unit> {
    override fun invoke() {
    }
}
