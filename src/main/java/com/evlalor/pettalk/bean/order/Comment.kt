/*
 * Holds one order comment with its author, reply and media; media_list may be null, so readers
 * must handle null apart from an empty list.
 */
package com.evlalor.pettalk.bean.order

data class Comment(
    val id: Int,
    val order_id: Int,
    val goods_id: Int,
    val item_id: Int,
    val user_id: Int,
    val username: String,
    val avatar: String,
    val goods_comment: Int,
    val comment: String,
    val video_cover_url: String,
    val reply: String,
    val is_image_comment: Int,
    val create_date: String,
    val media_type: Int,
    val media_list: List<Media>?
)
