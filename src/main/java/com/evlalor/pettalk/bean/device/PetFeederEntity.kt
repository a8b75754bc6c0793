/*
 * Serializable snapshot of one feeder's settings and status; meal plan, charge state and update
 * time are untyped and may be null.
 */
package com.evlalor.pettalk.bean.device

import java.io.Serializable

data class PetFeederEntity(
    val id : String,
    val deviceId : String,
    val mealPlan : Any?,
    val mealPlanDetail : String?,
    val feedState : String,
    val batteryPercentage : Int,
    val chargeState : Any?,
    val light : Int,
    val slowFeed : Int,
    val weightCalibrate : Int,
    val createTime : Long,
    val updateTime : Any?
): Serializable
