/*
 * Groups an address's fields, all nullable, including province, city and district ids and an
 * integer is_default flag.
 */
package com.evlalor.pettalk.bean.address

data class AddressReq(
    val address_id: Int?,
    val region: String?,
    val address: String?,
    val province_id: Int?,
    val city_id: Int?,
    val district_id: Int?,
    val linkman: String?,
    val phone: String?,
    val tag_name: String?,
    val is_default: Int?
)
