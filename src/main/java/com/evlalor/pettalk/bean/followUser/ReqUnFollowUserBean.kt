package com.evlalor.pettalk.bean.followUser

/**
 * 取消关注
 */
data class ReqUnFollowUserBean(
    val follow_id: Int
)
