/*
 * Holds a no-argument callback and runs it each time the handler is invoked.
 */
package com.evlalor.pettalk.model

/**
 * 设备重命名请求结束后的处理
 */
internal class DeviceRenameCompleteHandler(
    private val complete: () -> Unit,
) {
    operator fun invoke() {
        complete()
    }
}
