/*
 * Sends a publish-comment request bean to the network service and returns its wrapped response
 * unchanged. Exceptions from the call are not caught here.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.comment.RespPublishCommentBean
import com.evlalor.pettalk.net.NetRepository

suspend fun LikeViewModel.publishCommentRequest(bean: ReqPublishCommentBean): BaseRespone<RespPublishCommentBean> {
    return NetRepository.getInstance().service.publishComment(bean)
}
