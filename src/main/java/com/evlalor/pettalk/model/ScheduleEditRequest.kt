/*
 * Sends an edited schedule to the device service and returns its response without checking it.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.schedule.ScheduleAddReq
import com.evlalor.pettalk.net.NetRepository

internal suspend fun scheduleEditRequest(bean: ScheduleAddReq): BaseRespone<Any> {
    return NetRepository.instance.deviceService.scheduleEdit(bean)
}
