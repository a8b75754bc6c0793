package com.evlalor.pettalk.bean.im

/**
 * 创建群聊入参
 */
data class ReqCreateGroupBean (
    val group_name: String,
    val province: String,
    val city: String,
    val region: String,
    val address: String,
    val user_id_list: String
)
