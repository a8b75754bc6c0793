/*
 * Sends the follow-back request body through the repository's service and returns its wrapped
 * response unchanged.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.RespBackFollowBean
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.net.NetRepository

/**
 * run makes service resolve against NetRepository.instance, so this function builds nothing
 * itself.
 */
suspend fun bakcFollowRequest(bean: ReqFollowUserBean): BaseRespone<RespBackFollowBean> = NetRepository.instance.run {
    service.backFollow(bean)
}
