/*
 * Suspending call that loads a device's schedule list for the given request through the
 * repository's device service.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.schedule.ScheduleListReq
import com.evlalor.pettalk.net.NetRepository

internal suspend fun deviceScheduleListRequest(bean: ScheduleListReq) =
    NetRepository.instance.deviceService.getDeviceScheduleList(bean)
