/*
 * Requests another user's info from the network service in two ways: as a LikeViewModel extension,
 * or as a callable object that holds its request bean.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.net.NetRepository

suspend fun LikeViewModel.otherUserInfoRequest(bean: ReqOtherUserInfoBean): BaseRespone<RespOtherUserInfoBean> {
    return NetRepository.getInstance().service.otherUserInfo(bean)
}

/**
 * 获取用户信息
 */
class OtherUserInfoRequest(private val bean:ReqOtherUserInfoBean) {
    /**
     * Calling the object sends the stored bean. Nothing here catches errors, so exceptions from
     * the service reach the caller.
     */
    suspend operator fun invoke(): BaseRespone<RespOtherUserInfoBean> {
        return NetRepository.instance.service.otherUserInfo(bean)
    }
}
