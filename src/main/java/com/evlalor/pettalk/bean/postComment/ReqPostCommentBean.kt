/*
 * Holds an immutable post id with page and limit values for paging.
 */
package com.evlalor.pettalk.bean.postComment

data class ReqPostCommentBean(
    /**
     * 帖子id
     */
    val post_id:Int,
    val page: Int,
    val limit: Int
)
