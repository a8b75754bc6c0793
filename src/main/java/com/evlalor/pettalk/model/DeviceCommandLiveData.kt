/*
 * Acts as a factory function; each call returns a new, empty MutableLiveData of Any.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

/**
 * 创建设备指令结果的 LiveData
 */
internal object DeviceCommandLiveData : () -> MutableLiveData<Any> {
    override fun invoke() = MutableLiveData<Any>()
}
