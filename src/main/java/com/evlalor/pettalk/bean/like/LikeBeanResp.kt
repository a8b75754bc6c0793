/*
 * Wraps a single integer like_id value in an immutable data class.
 */
package com.evlalor.pettalk.bean.like

data class LikeBeanResp(
    val like_id: Int
)
