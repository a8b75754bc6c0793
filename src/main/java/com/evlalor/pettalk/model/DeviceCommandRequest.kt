/*
 * Sends one device command, made from a code, a value and a device id, through the shared network
 * repository's device service. The call suspends and returns the response as it is.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.device.Command
import com.evlalor.pettalk.bean.device.DeviceCommandReq
import com.evlalor.pettalk.net.NetRepository

/**
 * 发送设备指令的请求
 * 这里就是简单的接口请求
 */
internal class DeviceCommandRequest(
    private val code: String,
    private val value: Any,
    private val deviceId: String
) {
    /**
     * This must run inside a coroutine, and any error handling is left to the caller.
     */
    suspend operator fun invoke(): BaseRespone<Any> {
        // DeviceCommandReq is built from a list, and here that list always holds exactly one
        // Command.
        val command = mutableListOf(Command(code, value))
        val reqAnyBean = DeviceCommandReq(command, deviceId)
        return NetRepository.instance.deviceService.sendDeviceCommand(reqAnyBean)
    }
}
