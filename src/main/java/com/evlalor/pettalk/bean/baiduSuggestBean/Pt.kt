/*
 * Holds one map point as latitude and longitude, each paired with a matching E6 field.
 */
package com.evlalor.pettalk.bean.baiduSuggestBean

data class Pt(
    var latitude: Double,
    var latitudeE6: Double,
    var longitude: Double,
    var longitudeE6: Double
)
