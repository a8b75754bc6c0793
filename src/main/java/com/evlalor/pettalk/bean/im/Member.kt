/*
 * Plain data holder for one group member's avatar, username, user id and type.
 */
package com.evlalor.pettalk.bean.im

data class Member(
    var avatar: String,
    var type: Int,//是否群主
    var user_id: Int,
    var username: String
)
