/*
 * Holds the nullable id of the device to unbind, as a request.
 */
package com.evlalor.pettalk.bean.device

data class DeviceUnbindingReq(
    var deviceId: String?,
)
