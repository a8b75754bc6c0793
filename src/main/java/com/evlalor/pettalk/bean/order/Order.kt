package com.evlalor.pettalk.bean.order

import java.io.Serializable

/**
 * order_status, pay_way and is_comment are var and take part in the generated equals and hashCode,
 * so changing them after the Order is stored in a hash set or map breaks lookups.
 */
data class Order(
        val id: Int,
        val order_sn: String?,
        val user_id: Int,
        var order_status: Int,
        val pay_status: Int,
        var pay_way: Int,
        val delivery_way: Int,
        val refund_status: Int,
        val refund_amount: Int,
        val refund_integral: Int,
        val consignee: String?,
        val province: Int,
        val city: Int,
        val district: Int,
        val province_name: String?,
        val city_name: String?,
        val district_name: String?,
        val address: String?,
        val mobile: String?,
        val order_integral: Int,
        val total_num: Int,
        val shipping_status: Int,
        val exchange_type: Int,
        val admin_remark: String?,
        val create_time: String?,
        val shipping_date: String?,//时间
        val goods_list: List<Goods>,
        val is_exchange_coupon: Boolean?,
        val invoice_no: String?,
        var is_comment: Boolean?

        ) : Serializable
