/*
 * Immutable data object grouping a comment id with page and limit values.
 */
package com.evlalor.pettalk.bean.commentList

data class ReqCommentListBean (
    val comment_id : Int,
    val page : Int,
    val limit: Int
)
