/*
 * Wraps a no-argument callback, so callers signal completion by invoking the handler itself.
 */
package com.evlalor.pettalk.model

/**
 * 用户操作完成回调
 */
class OtherUserActionCompleteHandler(private val complete : () -> Unit) {
    operator fun invoke() {
        complete.invoke()
    }
}
