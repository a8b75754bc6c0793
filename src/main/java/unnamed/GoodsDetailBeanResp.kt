package unnamed

import com.evlalor.pettalk.bean.goodsDetail.GoodsSpecialItem

/**
 * @describe 商品详情
 */
data class GoodsDetailBeanResp(
    val id: Int?,
    val name: String?,
    val type: Int?,
    val code: String?,
    val image: String?,
    val market_price: String?,
    val stock: Int?,
    val status: Int?,
    val need_integral: Int?,
    val exchange_num: Int?,
    val content: String?,
    val sales: Int?,
    val total_comment: Int?,
    val create_date: String?,
    val image_list: MutableList<String>?,
    val item_list: MutableList<GoodsSpecialItem>?,
    val total_point: Int?,
    val is_exchange_coupon: Boolean?,
    val is_show: Boolean?,
    val integral_rate: Int?
)
