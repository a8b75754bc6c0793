/*
 * Sends the follow-user request body through the repository's service and returns its wrapped
 * response unchanged.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespFollowUserBean
import com.evlalor.pettalk.net.NetRepository

/**
 * service is read from NetRepository.instance inside run; the result is returned as is.
 */
suspend fun followUserRequest(bean: ReqFollowUserBean): BaseRespone<RespFollowUserBean> = NetRepository.instance.run {
    service.followUser(bean)
}
