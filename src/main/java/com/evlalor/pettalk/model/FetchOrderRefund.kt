/*
 * Sends a refund request for an order with a reason id and returns the service's wrapped response.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.net.NetRepository

internal suspend fun fetchOrderRefund(orderId: Int?, reasonId: Int?): BaseRespone<Any> {
    // Either id may be null and is passed on as is.
    return NetRepository.getInstance().service.orderRefund(orderId, reasonId)
}
