/*
 * Holds read-only feed record values, with ids and createTime typed as Double and feedNum as Int.
 */
package com.evlalor.pettalk.bean.schedule

data class FeedRecord(
    val id: Double,
    val userId: Double,
    val deviceId: String,
    val feedNum: Int,
    val time: String,
    val createTime: Double
)
