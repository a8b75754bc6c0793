/*
 * Sends a follow-user request through the network service and returns the server response wrapped
 * in BaseRespone.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespFollowUserBean
import com.evlalor.pettalk.net.NetRepository

suspend fun followUserRequest(bean: ReqFollowUserBean):BaseRespone<RespFollowUserBean>{
    // The service is looked up again from NetRepository.getInstance() on each call.
    val apiService = NetRepository.getInstance().getService()
    return apiService.followUser(bean)
}
