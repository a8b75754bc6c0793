/*
 * Suspending call that fetches the device list through the shared repository's device service.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.device.DeviceListReq
import com.evlalor.pettalk.net.NetRepository

internal suspend fun deviceListRequest(bean: DeviceListReq) =
    NetRepository.instance.deviceService.getDeviceList(bean)
