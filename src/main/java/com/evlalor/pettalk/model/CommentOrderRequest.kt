/*
 * Sends the given comment bean through the service's commentOrder call and returns its response
 * unchanged.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.order.OrderCommentBean
import com.evlalor.pettalk.net.NetRepository

suspend fun commentOrderRequest(req : OrderCommentBean): BaseRespone<Any> {
    return NetRepository.instance.service.commentOrder(req)
}
