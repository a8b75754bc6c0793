/*
 * Suspending schedule-edit completion hook that only runs the given callback.
 */
package com.evlalor.pettalk.model

internal suspend fun scheduleEditComplete(
    complete: () -> Unit
) {
    complete.invoke()
}
