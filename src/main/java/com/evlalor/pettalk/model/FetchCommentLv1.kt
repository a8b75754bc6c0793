/*
 * Suspends on the shared network service's first-level comment call and returns its wrapped
 * response unchanged, typed Any.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.postComment.ReqPostCommentBean
import com.evlalor.pettalk.net.NetRepository

suspend fun fetchCommentLv1(bean: ReqPostCommentBean):BaseRespone<Any>{
    return NetRepository.instance.service.commentLv1List(bean)
}
