package com.evlalor.pettalk.bean.device

/**
 * 投喂次数
 */
data class FeedNum(
    var num: Int?,
    var isSelect: Boolean?,
)
