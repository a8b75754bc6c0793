/*
 * Immutable user profile values; sex is an Int and birthday a Long.
 */
package com.evlalor.pettalk.bean.mine

data class ReqUpDataUserInfoBean(
    val avatar: String,
    val username: String,
    val intro: String,
    val sex: Int,
    val birthday: Long
)
