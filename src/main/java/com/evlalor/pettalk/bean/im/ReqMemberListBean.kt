package com.evlalor.pettalk.bean.im

/**
 * 成员列表入参
 */
data class ReqMemberListBean(
    val group_id: Int,//群ID
    val page: Int,
    val limit: Int
)
