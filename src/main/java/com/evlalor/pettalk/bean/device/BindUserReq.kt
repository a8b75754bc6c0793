/*
 * Pairs a Tuya user id string with the user table id.
 */
package com.evlalor.pettalk.bean.device

data class BindUserReq(
    var tuyaUId: String, // 涂鸦用户id
    var userId: Int // 用户表id
)
