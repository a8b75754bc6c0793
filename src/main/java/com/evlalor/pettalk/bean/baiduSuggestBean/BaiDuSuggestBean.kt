/*
 * Wraps a list of suggested places together with an error text and a status code.
 */
package com.evlalor.pettalk.bean.baiduSuggestBean

data class BaiDuSuggestBean(
    var a: List<BaiDuSuggestA>,
    var error: String,
    var status: Int
)
