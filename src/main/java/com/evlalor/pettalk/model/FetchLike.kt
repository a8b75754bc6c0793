/*
 * Module-internal suspend wrapper that sends a like request through the shared network service and
 * returns the wrapped response directly.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.like.LikeBeanResp
import com.evlalor.pettalk.net.NetRepository

internal suspend fun fetchLike(req: LikeBeanReq):BaseRespone<LikeBeanResp>{
    return NetRepository.instance.service.like(req)
}
