/*
 * Singleton function object that creates a new, empty MutableLiveData for unfollow-user responses
 * on every call, so callers never share one holder.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean

/**
 * 取消关注用户
 */
object UnFollowUserLiveDataFactory : () -> MutableLiveData<RespUnFollowUserBean> {
    override fun invoke(): MutableLiveData<RespUnFollowUserBean> {
        return MutableLiveData()
    }
}
