/*
 * Mutable data class for one entry: its ids, type codes, point amount, and create and expire
 * values.
 */
package com.evlalor.pettalk.bean.integralList

data class RespIntegralListBean(
        var create_date: String,
        var create_time: Int,
        var id: Int,
        var integral_type: Int,
        var point: Int,
        var type: Int,
        var user_id: Int,
        var expire_date: String
)
