/*
 * A single shared no-argument callback whose invocation does nothing.
 */
package com.evlalor.pettalk.activity

object EmptyShareCallBack: ()->Unit {
    override fun invoke() {

    }
}
