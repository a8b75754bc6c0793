/*
 * Holds three nullable values, so any of them may be left null when built.
 */
package com.evlalor.pettalk.bean.schedule

data class ScheduleSwitchReq(
    var deviceId: String?,
    var id: Int?,
    var isOpen: Int?
)
