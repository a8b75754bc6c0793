/*
 * Logs the error code and message, then passes both to the error callback.
 */
package com.evlalor.pettalk.model

import android.util.Log

internal suspend fun orderInfoError(code: Int, errorMsg: String, error: (Int, String) -> Unit) {
    Log.d("tkkkk", "followList 3333 >>>> $code $errorMsg")
    error(code, errorMsg)
}
