/*
 * Carries one page of user entries together with a total count.
 */
package com.evlalor.pettalk.bean.bookList

data class RespBookListBean(
    var list: List<Item0>,
    var total: Int
)
