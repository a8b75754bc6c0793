package com.evlalor.pettalk.bean.im

/**
 * 通信录内群组列表 request; keyword filters by group name.
 */
data class ReqBookGroupBean(
    val keyword: String
)
