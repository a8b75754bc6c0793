/*
 * Shows a fixed long failure toast first, then forwards the code and message to the error
 * callback.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.utils.ToastUtil

internal fun deviceScheduleListError(error: (Int, String) -> Unit, i: Int, s: String){
    ToastUtil.showLong(AppGlobals.getApplication(),"操作失败")
    error(i,s)
}
