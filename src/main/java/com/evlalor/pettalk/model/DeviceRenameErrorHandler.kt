/*
 * Wraps an error callback that takes a code and a message. Invoking the handler shows a fixed long
 * toast, then passes both values on unchanged.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.utils.ToastUtil

/**
 * 设备重命名失败的处理
 * 先弹出失败提示，再把错误码和信息交给 error 回调
 */
internal class DeviceRenameErrorHandler(
    private val error: (Int, String) -> Unit,
) {

    operator fun invoke(code: Int, msg: String) {
        ToastUtil.showLong(AppGlobals.application, "操作失败")
        error(code, msg)
    }
}
