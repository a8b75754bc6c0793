/*
 * Query for a post list: a type, optional keyword and city filters, and paging.
 */
package com.evlalor.pettalk.bean.postList

data class PostListReq(
    val type: Int,
    val keyword: String?,
    val city: String?,
    val page: Int,
    val limit: Int
)
