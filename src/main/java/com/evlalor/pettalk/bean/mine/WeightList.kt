/*
 * Five fixed String slots whose backticked names are the numbers 1 to 5.
 */
package com.evlalor.pettalk.bean.mine

data class WeightList(
    val `1`: String,
    val `2`: String,
    val `3`: String,
    val `4`: String,
    val `5`: String
)
