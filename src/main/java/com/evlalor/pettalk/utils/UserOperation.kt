package com.evlalor.pettalk.utils

/**
 * Most values come in pairs where the second undoes the first; COMMENT, DELETE and SHARE have
 * none.
 */
enum class UserOperation {
    LIKE,
    UNLIKE,
    COMMENT,
    COLLECT,     // 收藏
    UNCOLLECT,   // 取消收藏
    FOLLOW,      // 关注用户
    UNFOLLOW,    // 取消关注用户
    DELETE,      // 删除内容
    SHARE
}
