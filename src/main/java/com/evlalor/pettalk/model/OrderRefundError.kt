/*
 * Shows the error message as a long toast using the application context, logs the code and
 * message, then passes both to the error callback.
 */
package com.evlalor.pettalk.model

import android.util.Log
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.utils.ToastUtil

internal suspend fun orderRefundError(code: Int, errorMsg: String, error: (Int, String) -> Unit) {
    ToastUtil.showLong(AppGlobals.getApplication(), errorMsg)
    Log.d("tkkkk", "followList 3333 >>>> $code $errorMsg")
    error(code, errorMsg)
}
