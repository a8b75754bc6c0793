/*
 * Runs the given completion callback at once and returns its Unit result.
 */
package com.evlalor.pettalk.model

internal fun deviceDetailComplete(complete: () -> Unit) = complete()
