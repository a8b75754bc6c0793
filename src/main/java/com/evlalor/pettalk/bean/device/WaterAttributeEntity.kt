/*
 * Serializable record of water mode, filter, timing and cleaning values; no field is nullable, and
 * both timestamps are Long.
 */
package com.evlalor.pettalk.bean.device

import java.io.Serializable

data class WaterAttributeEntity(
    val id : String,
    val deviceId : String,
    val mode : String,
    val filterDays : Int,
    val holdingTime : Int,
    val pumpTime : Int,
    val filterLife : Int,
    val timeClean : Int,
    val createTime : Long,
    val updateTime : Long
):Serializable
