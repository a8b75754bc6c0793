/*
 * Asks the service to confirm the order with this id and returns the response unchanged; a null id
 * passes through.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.net.NetRepository

suspend fun confirmOrderRequest(orderId: Int?): BaseRespone<Any> {
    return NetRepository.instance.service.confirmOrder(orderId)
}
