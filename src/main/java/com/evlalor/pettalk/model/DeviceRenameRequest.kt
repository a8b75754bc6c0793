/*
 * Holds a prepared DeviceRenameReq. When invoked inside a coroutine, it sends the request to the
 * device service's rename call and returns the untyped response.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.device.DeviceRenameReq
import com.evlalor.pettalk.net.NetRepository

/**
 * 设备重命名的请求
 * 这里就是简单的接口请求
 */
internal class DeviceRenameRequest(
    private val bean: DeviceRenameReq,
) {
    suspend operator fun invoke(): BaseRespone<Any> =
        NetRepository.instance.deviceService.deviceRename(bean)
}
