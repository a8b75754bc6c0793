/*
 * Holds another user's profile text, counters and relation ids in one object.
 */
package com.evlalor.pettalk.bean.otherUserInfo

/**
 * Every property is a non-null var, so any value can be reassigned later.
 */
data class RespOtherUserInfoBean(
    var avatar: String,
    var birthday: String,
    var create_time: String,
    var id: Int,
    var intro: String,
    var phone: String,
    var rong_token: String,
    var sex: Int,
    var total_fans: Int,
    var total_follow: Int,
    var user_relation: Int,
    var username: String,
    var total_message: Int,
    var friend_id: Int,
    var follow_id: Int
)
