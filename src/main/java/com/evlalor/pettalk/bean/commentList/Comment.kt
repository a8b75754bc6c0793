/*
 * Plain data holder for one comment-list entry; equals, hashCode and copy use every constructor
 * field, and the six var fields can be changed in place.
 */
package com.evlalor.pettalk.bean.commentList

data class Comment(
    val comment_avatar: String,
    val comment_conent: String,
    val comment_user_id: Int,
    val comment_username: String,
    val create_date: String,
    val create_time: Int,
    val id: Int,
    var is_like: Boolean,
    var level: Int,
    var like_id: Int,
    val post_id: Int,
    val reply_avatar: String,
    val reply_content: String,
    val reply_user_id: Int,
    val reply_username: String,
    var total_comment: Int,
    var total_like: Int,
    var is_delete: Int
)
