package com.evlalor.pettalk.bean.followUser

/**
 * follow_id is the value ReqUnFollowUserBean needs to undo this follow.
 */
data class RespFollowUserBean(
    /**
     *  follow_id        int   关注id（用于取消关注）
     */
    var follow_id:Int
)
