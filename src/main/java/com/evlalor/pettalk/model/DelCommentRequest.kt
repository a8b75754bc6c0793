/*
 * Sends a delete-comment request through the network service and returns the wrapped server
 * response.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.ReqDelCommentBean
import com.evlalor.pettalk.bean.delPost.RespDelPostBean
import com.evlalor.pettalk.net.NetRepository

suspend fun delCommentRequest(bean: ReqDelCommentBean):BaseRespone<RespDelPostBean>{
    // The service is looked up again from NetRepository.getInstance() on each call.
    val apiService = NetRepository.getInstance().getService()
    return apiService.deleteComment(bean)
}
