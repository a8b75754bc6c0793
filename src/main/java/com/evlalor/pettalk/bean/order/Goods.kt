/*
 * Holds one goods entry of an Order's goods_list, and is Serializable so an Order can be
 * serialized along with its goods.
 */
package com.evlalor.pettalk.bean.order

import java.io.Serializable

/**
 * All fields are val, so equals and hashCode stay stable once a Goods is stored.
 */
data class Goods(
        val id: Int,
        val order_sn: String?,
        val goods_id: Int,
        val item_id: Int,
        val goods_num: Int,
        val goods_name: String?,
        val need_integral: Int,
        val spec_value: String?,
        val spec_value_ids: String?,
        val image: String?
) : Serializable
