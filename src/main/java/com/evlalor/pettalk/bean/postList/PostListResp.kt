/*
 * One post as returned in a list: author, title and content, media, creation date and time,
 * status, totals for likes, comments and collections, and follow and like flags.
 */
package com.evlalor.pettalk.bean.postList

/**
 * Every field except media_list is a plain String, Int or Boolean.
 */
data class PostListResp(
    val avatar: String,
    val content: String,
    val create_date: String,
    val create_time: Int,
    val id: Int,
    val is_follow: Boolean,
    val is_like: Boolean,
    val media_list: List<Media>,
    val media_type: Int,
    val status: Int,
    val title: String,
    val total_collection: Int,
    val total_comment: Int,
    val total_like: Int,
    val user_id: Int,
    val username: String
)
