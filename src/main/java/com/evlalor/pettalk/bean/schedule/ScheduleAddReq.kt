/*
 * Carries nullable device, amount, hour, minute and open fields, plus a non-null week Set that
 * drops duplicate entries.
 */
package com.evlalor.pettalk.bean.schedule

data class ScheduleAddReq(  var deviceId: String?,
    var feedNum: Int?,
    var hour: Int?,
    var minute: Int?,
    var isOpen: Int?,
    var week: Set<String>)
