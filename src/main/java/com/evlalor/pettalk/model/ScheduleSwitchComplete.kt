/*
 * Suspending schedule-switch completion hook that only runs the given callback.
 */
package com.evlalor.pettalk.model

internal suspend fun scheduleSwitchComplete(
    complete: () -> Unit
) {
    complete.invoke()
}
