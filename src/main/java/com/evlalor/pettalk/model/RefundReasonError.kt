package com.evlalor.pettalk.model

import android.util.Log
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.utils.ToastUtil

/** error 回调 —— Toast 提示错误信息并记录日志，再转交给 error。 */
fun RefundReasonError(error: (Int, String) -> Unit): (Int, String) -> Unit = { code, message ->
    ToastUtil.showLong(AppGlobals.getApplication(), message)
    Log.d("tkkkk", "followList 3333 >>>> $code $message")
    error(code, message)
}
