/*
 * Immutable device entry pairing a name with an integer id, listed by RespSetInfoBean.
 */
package com.evlalor.pettalk.bean.mine

data class Device(
    val device_name: String,
    val id: Int
)
