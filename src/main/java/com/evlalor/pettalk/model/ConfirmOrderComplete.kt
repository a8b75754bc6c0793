/*
 * Completion hook that writes a debug log line, then invokes the callback.
 */
package com.evlalor.pettalk.model

import android.util.Log

val confirmOrderComplete = fun(onComplete: () -> Unit) {
    Log.d("tkkkk", "followList 444 >>>>")
    onComplete()
}
