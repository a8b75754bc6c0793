package com.evlalor.pettalk.bean.unlike

/**
 * 描述： 取消点赞
 */
data class UnlikeBeanReq(val like_id: Int)
