/*
 * Carries a device id with page number and page size, all nullable and mutable.
 */
package com.evlalor.pettalk.bean.schedule

data class ScheduleRecordReq(
    var deviceId: String?,
    var pageNum: Int?,
    var pageSize: Int?
)
