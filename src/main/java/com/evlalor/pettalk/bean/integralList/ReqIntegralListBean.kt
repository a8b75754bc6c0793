/*
 * Immutable data class carrying an integral_type code, a select_date string, and page and limit
 * numbers.
 */
package com.evlalor.pettalk.bean.integralList

data class ReqIntegralListBean(
        val integral_type: Int,
        val select_date: String,
        val page: Int,
        val limit: Int
)
