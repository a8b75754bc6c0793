package com.evlalor.pettalk.bean.im

/**
 * 创建群聊返回
 */
data class RespCreateGroupBean (
    var group_id : Int
)
