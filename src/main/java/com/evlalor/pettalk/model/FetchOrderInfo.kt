/*
 * Asks the network service for one order's details and returns the wrapped response.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.order.Order
import com.evlalor.pettalk.net.NetRepository

internal suspend fun fetchOrderInfo(orderId: Int?): BaseRespone<Order> {
    // A null orderId throws NullPointerException here, before any request.
    return NetRepository.getInstance().service.getOrderInfo(orderId!!)
}
