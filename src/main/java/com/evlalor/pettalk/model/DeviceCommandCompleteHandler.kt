/*
 * Holds a no-argument callback and runs it each time the handler is invoked.
 */
package com.evlalor.pettalk.model

internal class DeviceCommandCompleteHandler(
    private val complete: () -> Unit,
) {
    operator fun invoke() {
        complete()
    }
}
