/*
 * Sends an un-collect request bean to the network service and returns the wrapped response as is.
 * Exceptions thrown by the call propagate to the caller.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.collection.RespUnCollectBean
import com.evlalor.pettalk.net.NetRepository

suspend fun LikeViewModel.unCollectionRequest(bean: ReqUnCollectBean): BaseRespone<RespUnCollectBean> {
    return NetRepository.getInstance().service.unCollection(bean)
}
