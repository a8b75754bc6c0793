/*
 * Singleton function object that returns a new, empty MutableLiveData for unfollow-friend
 * responses on each call, so no holder is shared.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.unFriends.RespUnFollowFriendsBean

/**
 * 取消关注好友
 */
object UnFollowFriendsLiveDataFactory : () -> MutableLiveData<RespUnFollowFriendsBean> {
    override fun invoke(): MutableLiveData<RespUnFollowFriendsBean> {
        return MutableLiveData()
    }
}
