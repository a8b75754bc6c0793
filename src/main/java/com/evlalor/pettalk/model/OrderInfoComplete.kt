/*
 * Writes a debug log line, then runs the caller's completion callback.
 */
package com.evlalor.pettalk.model

import android.util.Log

internal suspend fun orderInfoComplete( complete: () -> Unit) {
    Log.d("tkkkk", "followList 444 >>>>")
    complete()
}
