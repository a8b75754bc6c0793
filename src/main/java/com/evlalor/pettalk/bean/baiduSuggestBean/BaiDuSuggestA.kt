/*
 * Holds one suggested place with its address, city, district, map point, tag and identifier.
 */
package com.evlalor.pettalk.bean.baiduSuggestBean

data class BaiDuSuggestA(
    var a: Int,
    var address: String,
    var city: String,
    var district: String,
    var key: String,
    var pt: Pt,
    var tag: String,
    var uid: String
)
