/*
 * Groups a phone number and numeric code with uid, unionid, name and avatar strings.
 */
package com.evlalor.pettalk.bean.login

data class ReqBindPhoneBean(
    val phone: String,
    val code: Int,
    val type: Int,
    val uid: String,
    val unionid: String,
    val name: String,
    val avatar: String
)
