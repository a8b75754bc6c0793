/*
 * Reply to a published comment, with mutable fields for the commenter and the replied-to user
 * (names, avatars, ids and content) plus like state, level and totals.
 */
package com.evlalor.pettalk.bean.comment

data class RespPublishCommentBean(
    var comment_avatar: String,
    var comment_conent: String,
    var comment_user_id: Int,
    var comment_username: String,
    var create_date: String,
    var id: Int,
    var is_delete: Int,
    var is_like: Boolean,
    var level: Int,
    var like_id: Int,
    var post_id: Int,
    var reply_avatar: String,
    var reply_content: String,
    var reply_user_id: Int,
    var reply_username: String,
    var total_comment: Int,
    var total_like: Int
)
