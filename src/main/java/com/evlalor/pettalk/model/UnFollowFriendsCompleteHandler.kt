/*
 * Wraps a no-argument completion callback, which runs when the handler is invoked.
 */
package com.evlalor.pettalk.model

/**
 * 取消关注好友
 */
class UnFollowFriendsCompleteHandler(private val complete : () -> Unit) {
    operator fun invoke() {
        complete.invoke()
    }
}
