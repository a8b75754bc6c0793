/*
 * Builds a switch request from device id, schedule id and open flag, sends it, and returns the
 * response.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.schedule.ScheduleSwitchReq
import com.evlalor.pettalk.net.NetRepository

internal suspend fun scheduleSwitchRequest(deviceId: String, id: Int?, isOpen: Int?): BaseRespone<Any> {
    return NetRepository.instance.deviceService.scheduleSwitch(ScheduleSwitchReq(deviceId, id, isOpen))
}
