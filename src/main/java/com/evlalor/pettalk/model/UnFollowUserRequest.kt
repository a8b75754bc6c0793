/*
 * Sends an unfollow request to the network service in two ways: as a LikeViewModel extension, or
 * as a callable object that keeps its request bean.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.net.NetRepository

suspend fun LikeViewModel.unFollowUserRequest(bean: ReqUnFollowUserBean): BaseRespone<RespUnFollowUserBean> {
    return NetRepository.getInstance().service.unFollowUser(bean)
}

/**
 * 取消关注用户
 */
class UnFollowUserRequest(private val bean:ReqUnFollowUserBean) {
    /**
     * Each call resends the same stored bean. Exceptions from the service are not caught here.
     */
    suspend operator fun invoke(): BaseRespone<RespUnFollowUserBean> {
        return NetRepository.instance.service.unFollowUser(bean)
    }
}
