/*
 * Returns a new LiveData for schedules, with no value, on each call.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.schedule.ScheduleResp

internal fun scheduleList(
): MutableLiveData<List<ScheduleResp>> {
    return MutableLiveData()
}
