/*
 * Mutable holder for a user's profile (avatar, birthday, intro, sex, phone) with counts of fans,
 * follows, pets and points, plus Third entries describing each third-party login and whether it is
 * bound.
 */
package com.evlalor.pettalk.bean.userInfo

data class RespUserInfoBean(
    var avatar: String,
    var birthday: String,
    var create_time: String,
    var device_number: Int,
    var id: Int,
    var intro: String,
    var is_own: Boolean,
    var phone: String,
    var rong_token: String,
    var sex: Int,
    var third_list: List<Third>,// 三方登录信息
    var total_expend_point: Int,
    var total_fans: Int,
    var total_follow: Int,
    var total_income_point: Int,
    var total_point: Int,
    var user_pet_number: Int,
    var username: String
)
