/*
 * Request body for publishing a post: content, one media URL with its type, a video cover URL, and
 * location fields.
 */
package com.evlalor.pettalk.bean.publish

data class ReqPublishBean(
    val content: String,
    val media_type: Int,
    val media_url: String,
    val province: String,
    val city: String,
    val region: String,
    val address: String,
    val video_cover_url: String,
)
