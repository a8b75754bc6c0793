/*
 * Wraps a read-only list of FeedRecord entries with a non-null type.
 */
package com.evlalor.pettalk.bean.schedule

data class ScheduleRecordResp(
    val records: List<FeedRecord>
)
