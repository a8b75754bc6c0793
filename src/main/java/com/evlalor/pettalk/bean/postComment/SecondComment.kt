/*
 * Holds one reply to a comment: its author, text, like state and counts, all in reassignable var
 * fields.
 */
package com.evlalor.pettalk.bean.postComment

data class SecondComment(
    var create_date: String,
    var id: Int,
    var is_delete: Int,
    var is_like: Boolean,
    var like_id: Int,
    var reply_avatar: String,
    var reply_content: String,
    var reply_user_id: Int,
    var reply_username: String,
    var total_comment: Int,
    var total_like: Int
)
