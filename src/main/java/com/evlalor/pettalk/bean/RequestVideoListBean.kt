/*
 * Carries a page number and a limit value for a paged list.
 */
package com.evlalor.pettalk.bean

data class RequestVideoListBean(
    val page: Int,
    val limit: Int
)
