/*
 * Each call returns a fresh, value-less MutableLiveData of ScheduleRecordResp, so separate calls
 * never share one instance.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.schedule.ScheduleRecordResp

internal object ScheduleRecordFactory : () -> MutableLiveData<ScheduleRecordResp> {

    override fun invoke(): MutableLiveData<ScheduleRecordResp> = MutableLiveData()
}
