/*
 * Mutable record that combines a user's id, name and avatar with a title, content, a media list, a
 * media type, a status and totals.
 */
package com.evlalor.pettalk.bean.action

/**
 * Every property is a non-null var, so all of them must be supplied on construction; create_date
 * is a String while create_time is an Int.
 */
data class RespActionBean(
    var avatar: String,
    var content: String,
    var create_date: String,
    var create_time: Int,
    var id: Int,
    var is_follow: Boolean,
    var is_like: Boolean,
    var media_list: List<Media>,
    var media_type: Int,
    var status: Int,
    var title: String,
    var total_collection: Int,
    var total_comment: Int,
    var total_like: Int,
    var user_id: Int,
    var username: String
)
