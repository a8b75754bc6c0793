/*
 * Pairs a nullable device id with a nullable Int id; both fields are mutable.
 */
package com.evlalor.pettalk.bean.schedule

data class ScheduleDeleteReq(
    var deviceId: String?,
    var id: Int?
)
