/*
 * Describes one message entry: its users, post, comment and like, collect and follow state.
 */
package com.evlalor.pettalk.bean.messageList

/**
 * Only is_collect and is_follow default to false. follow_id comes after them with no default, so
 * it must always be passed, by name if those two are omitted.
 */
data class RespMessageListBean(
    var comment_id: Int,
    var create_date: String,
    var create_time: Int,
    var from_avatar: String,
    var from_user_id: Int,
    var from_username: String,
    var id: Int,
    var post_content: String,
    var post_id: Int,
    var post_media: String,
    var post_media_type: Int,
    var reply_comment_content: String,
    var reply_comment_id: Int,
    var status: Int,
    var to_avatar: String,
    var to_user_id: Int,
    var to_username: String,
    var type: Int,
    var is_like: Boolean,
    var total_like: Int,
    var total_follow: Int,
    var like_id: Int,
    var is_collect: Boolean = false,
    var is_follow: Boolean = false,
    var follow_id: Int
)
