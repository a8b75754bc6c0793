/*
 * Data holder like Comment but with fewer fields; only is_like, like_id and total_like can change
 * after construction.
 */
package com.evlalor.pettalk.bean.commentList

data class CommentInfo(
    val create_date: String,
    val id: Int,
    var is_like: Boolean,
    val level: Int,
    var like_id: Int,
    val post_id: Int,
    val reply_avatar: String,
    val reply_content: String,
    val reply_user_id: Int,
    val reply_username: String,
    val total_comment: Int,
    var total_like: Int
)
