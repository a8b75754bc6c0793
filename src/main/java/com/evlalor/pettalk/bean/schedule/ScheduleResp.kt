/*
 * Holds a read-only schedule entry; unlike ScheduleAddReq, week is one String, the amount is
 * foodNum, and timestamps are Long.
 */
package com.evlalor.pettalk.bean.schedule

data class ScheduleResp(
    val id: Int,
    val deviceId: String,
    val week: String,
    val hour: Int,
    val minute: Int,
    val foodNum: Int,
    val isOpen: Int,
    val baseStr: String,
    val createTime: Long,
    val updateTime: Long
)
