/*
 * Holds a mutable, nullable device id, device name and icon number.
 */
package com.evlalor.pettalk.bean.locator

data class LocatorBindReq(
    var deviceId: String?,
    var deviceName: String?,
    var icon: Int?
)
