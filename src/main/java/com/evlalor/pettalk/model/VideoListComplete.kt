/*
 * Calls the caller's completion callback once when a video-list request finishes.
 */
package com.evlalor.pettalk.model

/**
 * 请求结束
 */
internal suspend fun videoListComplete(complete: () -> Unit) {
    complete.invoke()
}
