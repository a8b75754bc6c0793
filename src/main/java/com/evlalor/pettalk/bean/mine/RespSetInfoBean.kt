/*
 * Groups the Device list with the SexList and WeightList option holders.
 */
package com.evlalor.pettalk.bean.mine

data class RespSetInfoBean(
    val device_list: List<Device>,
    val sex_list: SexList,
    val weight_list: WeightList
)
