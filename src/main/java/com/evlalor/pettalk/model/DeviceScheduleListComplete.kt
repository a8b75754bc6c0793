/*
 * Calls the completion callback straight away, with no work before or after it.
 */
package com.evlalor.pettalk.model

internal fun deviceScheduleListComplete(complete: () -> Unit) = complete()
