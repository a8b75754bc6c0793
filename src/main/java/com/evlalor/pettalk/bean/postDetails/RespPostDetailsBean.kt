/*
 * Holds a post's author, text, media and its like, follow and collection flags with their totals.
 */
package com.evlalor.pettalk.bean.postDetails

/**
 * Every field is a val, so changing a flag or count means building a new instance with copy().
 */
data class RespPostDetailsBean(
    val avatar: String,
    val collection_id: Int,
    val content: String,
    val create_date: String,
    val id: Int,
    val is_collection: Boolean,
    val is_follow: Boolean,
    val is_like: Boolean,
    val like_id: Int,
    val media_list: List<Media>,
    val media_type: Int,
    val status: Int,
    val title: String,
    val total_collection: Int,
    val total_comment: Int,
    val total_like: Int,
    val user_id: Int,
    val username: String,
    val video_cover_url: String
)
