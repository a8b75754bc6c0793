/*
 * Sends the unlike request bean through the service from NetRepository.getInstance() and returns
 * the BaseRespone-wrapped result; any exception from that call propagates to the caller.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.unlike.UnLikeBeanResp
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.net.NetRepository

@JvmSynthetic
internal suspend fun unlikeRequest(bean:UnlikeBeanReq):BaseRespone<UnLikeBeanResp>{
    return NetRepository.getInstance().service.unlike(bean)
}
