/*
 * Each call returns a new, empty MutableLiveData for DeviceList results, so separate calls never
 * share an instance.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.device.DeviceList

/**
 * 创建设备详情的 LiveData
 */
internal object DeviceDetailLiveData : () -> MutableLiveData<DeviceList> {
    override fun invoke() = MutableLiveData<DeviceList>()
}
