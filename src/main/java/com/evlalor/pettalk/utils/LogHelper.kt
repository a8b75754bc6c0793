/*
 * Writes debug and error messages to logcat under one shared tag.
 */
package com.evlalor.pettalk.utils

import android.util.Log

object LogHelper {
    private const val TAG = "PetTalk"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
