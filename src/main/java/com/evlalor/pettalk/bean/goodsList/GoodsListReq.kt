/*
 * Request parameters for a paged goods search by keyword.
 */
package com.evlalor.pettalk.bean.goodsList

data class GoodsListReq(
    val keyword:String,
    val page:Int,
    val limit:Int
)
