/*
 * Holds one entry's author, text, dates, counters, per-user flags and its list of Media, all in
 * mutable fields.
 */
package com.evlalor.pettalk.bean.videoList

/**
 * Every property is non-null with no default, so the constructor needs all twenty values.
 */
data class RespVideoListBean(
    var avatar :String,
    var collection_id:Int,
    var content :String ,
    var create_date :String,
    var create_time :Int,
    var id :Int,
    var is_collection :Boolean,
    var is_follow:Boolean,
    var is_like:Boolean,
    var like_id:Int,
    var media_list:List<Media>,
    var media_type :Int,
    var status :Int,
    var title :String,
    var total_collection :Int,
    var total_comment :Int,
    var total_like :Int,
    var user_id :Int,
    var username :String,
    var video_cover_url :String
)
