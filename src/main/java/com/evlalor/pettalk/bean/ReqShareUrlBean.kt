package com.evlalor.pettalk.bean

/**
 * Pairs the content type code with the post id to build a share link.
 */
data class ReqShareUrlBean(
    val type: Int, //1	是视频 2是文章
    val post_id: Int // 视频id
)
