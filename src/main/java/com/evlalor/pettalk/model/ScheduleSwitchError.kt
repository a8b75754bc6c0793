/*
 * Failed schedule switch: shows a long toast, then passes code and message to the callback.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.utils.ToastUtil

internal suspend fun scheduleSwitchError(
    error: (Int, String) -> Unit,
    code: Int,
    msg: String
) {
    ToastUtil.showLong(AppGlobals.getApplication(), "操作失败")
    error.invoke(code, msg)
}
