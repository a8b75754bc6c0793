package com.evlalor.pettalk.bean.im

/**
 * 解散群聊入参
 */
data class ReqGroupDisBandBean (
    val group_id: Int
)
