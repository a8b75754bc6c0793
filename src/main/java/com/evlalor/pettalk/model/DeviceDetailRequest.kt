/*
 * Holds a prepared DeviceDetailReq. When invoked inside a coroutine, it passes the request to the
 * device service's detail call and returns the raw response.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.net.NetRepository

/**
 * 获取设备详情的请求
 * 这里就是简单的接口请求
 */
internal class DeviceDetailRequest(
    private val bean: DeviceDetailReq,
) {
    suspend operator fun invoke(): BaseRespone<DeviceList> =
        NetRepository.instance.deviceService.getDeviceDetail(bean)
}
