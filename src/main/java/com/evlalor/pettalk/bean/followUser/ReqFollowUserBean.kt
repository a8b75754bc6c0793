package com.evlalor.pettalk.bean.followUser

/**
 * 关注用户
 */
data class ReqFollowUserBean(
    val be_user_id: Int
)
