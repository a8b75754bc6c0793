/*
 * Keeps the given request bean and, when invoked from a coroutine, sends it through the shared
 * NetRepository service's unFollowFriends call, suspending until the wrapped response is returned
 * to the caller.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.unFriends.ReqUnFollowFriendsBean
import com.evlalor.pettalk.bean.unFriends.RespUnFollowFriendsBean
import com.evlalor.pettalk.net.NetRepository

/**
 * 取消关注好友
 */
class UnFollowFriendsRequest(private val bean:ReqUnFollowFriendsBean) {
    suspend operator fun invoke(): BaseRespone<RespUnFollowFriendsBean> {
        return NetRepository.instance.service.unFollowFriends(bean)
    }
}
