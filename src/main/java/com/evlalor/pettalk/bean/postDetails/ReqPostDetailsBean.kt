/*
 * Holds only a post id, the single field of this request bean.
 */
package com.evlalor.pettalk.bean.postDetails

data class ReqPostDetailsBean(
    val post_id: Int
)
