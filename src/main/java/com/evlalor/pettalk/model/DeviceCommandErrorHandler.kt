/*
 * Invoking the handler shows a fixed long toast through the application context, then passes the
 * error code and message to the wrapped callback.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.utils.ToastUtil

internal class DeviceCommandErrorHandler(
    private val error: (Int, String) -> Unit,
) {

    operator fun invoke(code: Int, msg: String) {
        ToastUtil.showLong(AppGlobals.application, "操作失败")
        error(code, msg)
    }
}
