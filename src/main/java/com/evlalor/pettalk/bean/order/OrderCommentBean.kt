/*
 * Carries one order item's grade, comment text and optional media URLs.
 */
package com.evlalor.pettalk.bean.order

data class OrderCommentBean(
    val order_id: Int,
    val goods_id: Int,
    val item_id: Int,
    val grade: Int,
    val comment: String?,
    val media_type: Int,
    val media_url: String?,
    val video_cover_url:String?
)
