/*
 * Calls the service's exchange with an order id and pay type and returns the response unchanged;
 * either argument may be null.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.net.NetRepository

suspend fun exchangeRequest(orderId: Int?, payType: Int?): BaseRespone<Any> {
    return NetRepository.instance.service.exchange(orderId, payType)
}
