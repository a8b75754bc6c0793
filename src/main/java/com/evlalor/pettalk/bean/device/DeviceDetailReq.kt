/*
 * Wraps a nullable device id for a device detail request.
 */
package com.evlalor.pettalk.bean.device

data class DeviceDetailReq(
    var deviceId: String? // 设备id
)
