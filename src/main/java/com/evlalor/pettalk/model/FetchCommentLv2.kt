/*
 * Suspends on the shared service's second-level comment list call and returns its wrapped
 * RespCommentListBean response unchanged; exceptions propagate.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.commentList.ReqCommentListBean
import com.evlalor.pettalk.bean.commentList.RespCommentListBean
import com.evlalor.pettalk.net.NetRepository

suspend fun fetchCommentLv2(bean:ReqCommentListBean):BaseRespone<RespCommentListBean>{
    return NetRepository.instance.service.commentLv2List(bean)
}
