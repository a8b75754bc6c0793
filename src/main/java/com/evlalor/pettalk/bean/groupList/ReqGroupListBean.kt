package com.evlalor.pettalk.bean.groupList

/**
 * 列表参数
 */
data class ReqGroupListBean(
    val keyword: String,//名称
    val page: Int,
    val limit: Int
)
