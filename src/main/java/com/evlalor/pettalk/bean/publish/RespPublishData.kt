/*
 * Holds one published post as a mutable data class: author, title, text, media with its type,
 * status and comment and like counts.
 */
package com.evlalor.pettalk.bean.publish

import com.evlalor.pettalk.bean.follow.Media

data class RespPublishData(
    var avatar: String,
    var content: String,
    var create_date: String,
    var create_time: Int,
    var id: Int,
    var media_list : List<Media>,
    var media_type: Int,
    var status: Int,
    var title: String,
    var total_comment: Int,
    var total_like: Int,
    var user_id: Int,
    var username: String,
    var video_cover_url: String
)
