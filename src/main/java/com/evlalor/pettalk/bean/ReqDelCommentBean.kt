/*
 * Carries the single integer comment id named in the field's comment.
 */
package com.evlalor.pettalk.bean

data class ReqDelCommentBean(
    val comment_id: Int  //评论id
)
