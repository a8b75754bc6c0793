/*
 * Invokes the completion callback directly and returns its Unit result.
 */
package com.evlalor.pettalk.model

internal fun scheduleRecordComplete(complete: () -> Unit) = complete()
