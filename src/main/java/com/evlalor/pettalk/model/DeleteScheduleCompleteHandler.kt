/*
 * Holds a no-argument callback and runs it each time the handler is invoked.
 */
package com.evlalor.pettalk.model

/**
 * 删除日程请求结束后的处理
 */
internal class DeleteScheduleCompleteHandler(
    private val complete: () -> Unit,
) {
    operator fun invoke() {
        complete()
    }
}
