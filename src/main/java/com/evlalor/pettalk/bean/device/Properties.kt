/*
 * Serializable pair of optional water and feeder attribute records; either may be null.
 */
package com.evlalor.pettalk.bean.device

import java.io.Serializable

data class Properties(
    val waterAttributeEntity: WaterAttributeEntity?,
    val petFeederEntity: PetFeederEntity?
):Serializable
