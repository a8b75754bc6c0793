/*
 * Carries a paged list request made of a type, a search keyword, a page number and a limit.
 */
package com.evlalor.pettalk.bean.bookList

data class ReqBookListBean(
    val type: Int,
    val keyword: String,
    val page: Int,
    val limit: Int
)
