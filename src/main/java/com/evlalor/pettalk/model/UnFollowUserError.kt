/*
 * Extension on LikeViewModel that relays an unfollow error code and message to the callback.
 */
package com.evlalor.pettalk.model

suspend fun LikeViewModel.unFollowUserError(error: Int, msg: String, onError: (Int, String) -> Unit) {
    onError(error, msg)
}
