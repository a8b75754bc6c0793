/*
 * Carries a nullable device id and a nullable new name for renaming a device.
 */
package com.evlalor.pettalk.bean.device

data class DeviceRenameReq(
    var deviceId: String?, // 设备id
    var deviceName: String? // 名字
)
