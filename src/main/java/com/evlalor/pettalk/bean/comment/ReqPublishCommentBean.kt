package com.evlalor.pettalk.bean.comment

/**
 * Both ids are nullable; nothing here requires either one to be set for a given type.
 */
data class ReqPublishCommentBean(
    val type: Int, //评论类型
    val content: String,  //评论内容
    val post_id: Int?, // 帖子ID
    val comment_id: Int? // 被回复的评论ID
)
