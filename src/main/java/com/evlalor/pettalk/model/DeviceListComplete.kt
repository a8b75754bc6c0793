/*
 * Invokes the supplied completion callback once, directly, on the caller's thread.
 */
package com.evlalor.pettalk.model

internal fun deviceListComplete(complete: () -> Unit) = complete()
