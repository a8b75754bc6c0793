/*
 * Wraps a single device id, which is nullable and mutable.
 */
package com.evlalor.pettalk.bean.schedule

data class ScheduleListReq(var deviceId:String?)
