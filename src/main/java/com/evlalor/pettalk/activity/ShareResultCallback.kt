/*
 * A singleton callback taking an Int code and String message, ignoring both.
 */
package com.evlalor.pettalk.activity

internal object ShareResultCallback : Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
    }
}
