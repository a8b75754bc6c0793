/*
 * Each invoke builds a new, empty MutableLiveData, so separate calls never share one holder.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.messageBind.RespMessageBindBean

object MessageBindLiveData:() -> MutableLiveData<RespMessageBindBean> {
    override fun invoke(): MutableLiveData<RespMessageBindBean> {
        return MutableLiveData()
    }
}
