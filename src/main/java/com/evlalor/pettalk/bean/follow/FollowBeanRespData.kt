/*
 * Holds one post record (author, text, counters, a list of Media and the viewer's like, collection
 * and follow flags) as mutable vars, so values can be changed in place.
 */
package com.evlalor.pettalk.bean.follow

/**
 * Only isOwner and is_friend have defaults (false); every other parameter must be passed when
 * constructing.
 */
data class FollowBeanRespData(
    var avatar: String,
    var collection_id: Int,
    var content: String,
    var create_date: String,
    var follow_id: Int,
    var id: Int,
    var is_collection: Boolean,
    var is_follow: Boolean,
    var is_like: Boolean,
    var like_id: Int,
    var media_list: List<Media>,
    var media_type: Int,
    var status: Int,
    var title: String,
    var total_collection: Int,
    var total_comment: Int,
    var total_like: Int,
    var total_share: Int,
    var user_id: Int,
    var username: String,
    var video_cover_url: String,

    var isOwner: Boolean = false,
    var is_friend: Boolean = false
)
