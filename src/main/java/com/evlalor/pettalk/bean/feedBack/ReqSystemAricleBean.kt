/*
 * Request payload carrying only a single integer type value.
 */
package com.evlalor.pettalk.bean.feedBack

data class ReqSystemAricleBean(
    val type: Int
)
