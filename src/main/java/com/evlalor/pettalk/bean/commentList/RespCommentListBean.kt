/*
 * Pairs one CommentInfo with a list of Comment entries, both read-only.
 */
package com.evlalor.pettalk.bean.commentList

data class RespCommentListBean(
    val comment_info: CommentInfo,
    val comment_list: List<Comment>
)
