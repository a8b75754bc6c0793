/*
 * Holds the paging values page and limit, which cannot change once built.
 */
package com.evlalor.pettalk.bean.systemMessage

data class ReqSystemMessageListBean(
    val page: Int,
    val limit: Int
)
