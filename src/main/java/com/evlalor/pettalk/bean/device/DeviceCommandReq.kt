/*
 * Groups Command entries to send to one device in the own system.
 */
package com.evlalor.pettalk.bean.device

data class DeviceCommandReq(
    var commands: List<Command>, // 要下发的功能点
    var deviceId: String // 设备（在自己的系统表中）的id
)
