/*
 * Logs a fixed debug line, then runs the completion callback once.
 */
package com.evlalor.pettalk.model

import android.util.Log

fun orderRefundDone(complete: () -> Unit) {
    // The message is logged before complete runs, so it appears even if complete throws.
    Log.d("tkkkk", "followList 444 >>>>")
    complete()
}
