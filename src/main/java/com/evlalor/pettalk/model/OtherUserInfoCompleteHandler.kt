/*
 * Wraps a no-argument callback that runs when the handler itself is invoked.
 */
package com.evlalor.pettalk.model

/**
 * 获取用户信息
 */
class OtherUserInfoCompleteHandler(private val complete : () -> Unit) {
    operator fun invoke() {
        complete.invoke()
    }
}
