/*
 * Holds one spec option of a goods item with its price, integral cost and stock; isSelect is its
 * only mutable field.
 */
package com.evlalor.pettalk.bean.goodsDetail

data class GoodsSpecialItem(
    val item_id:Int?,
    val image:String?,
    val spec_value_ids:String?,
    val spec_value_str:String?,
    val market_price:String?,
    val price:String?,
    val need_integral:Int?,
    val stock:Int?,//库存
    var isSelect:Boolean//是否选中
)
