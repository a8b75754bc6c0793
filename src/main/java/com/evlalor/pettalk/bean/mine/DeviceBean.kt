/*
 * Device entry where only isCheck is var, so only selection can change.
 */
package com.evlalor.pettalk.bean.mine

data class DeviceBean(
    val id: Int,
    val deviceName:String,
    var isCheck:Boolean
)
