package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.schedule.ScheduleRecordReq
import com.evlalor.pettalk.net.NetRepository

// Records are requested with a page size of 10
internal suspend fun scheduleRecordRequest(deviceId: String,page: Int?) =
    NetRepository.instance.deviceService.getScheduleRecord(ScheduleRecordReq(deviceId, page, 10))
