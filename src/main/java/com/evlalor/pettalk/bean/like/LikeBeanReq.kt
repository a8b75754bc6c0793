/*
 * Holds a like type plus nullable post and comment ids together.
 */
package com.evlalor.pettalk.bean.like

data class LikeBeanReq(
    val like_type: Int,
    val post_id: Int?,
    val comment_id: Int?
)
