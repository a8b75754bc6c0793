package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.followUser.RespFollowUserBean

/**
 * 关注用户
 */

val FollowUserLiveData = { MutableLiveData<RespFollowUserBean>() }
