/*
 * Error hook that toasts and logs the message, then forwards it with null replaced by an empty
 * string, so the callback never receives null.
 */
package com.evlalor.pettalk.model

import android.util.Log
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.utils.ToastUtil

val exchangeError = fun(onError: (code: Int?, err: String?) -> Unit, code: Int, message: String?) {
    ToastUtil.showLong(AppGlobals.getApplication(), message.orEmpty())
    Log.d("tkkkk", "followList 3333 >>>> $code $message")
    onError(code, message.orEmpty())
}
