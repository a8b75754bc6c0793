/*
 * Asks the network service for one page of orders, filtered by status and keyword.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.net.NetRepository

/**
 * A null keyword is sent as an empty string; status and page go unchanged.
 */
internal suspend fun fetchOrderList(orderStatus: Int?, keyword: String?, page: Int?): BaseRespone<Any> {
    // fixed page size of 10
    return NetRepository.getInstance().service.getOrderList(orderStatus, keyword.orEmpty(), page, 10)
}
