/*
 * Each call returns a new, empty MutableLiveData for device list responses, so separate calls
 * never share an instance.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.device.DeviceListResp

/**
 * 创建设备列表的 LiveData
 */
internal object DeviceListLiveData : () -> MutableLiveData<DeviceListResp> {
    override fun invoke() = MutableLiveData<DeviceListResp>()
}
