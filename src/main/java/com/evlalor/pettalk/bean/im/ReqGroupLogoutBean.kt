package com.evlalor.pettalk.bean.im

/**
 * 退出群聊入参
 */
data class ReqGroupLogoutBean(
    val group_id: Int
)
