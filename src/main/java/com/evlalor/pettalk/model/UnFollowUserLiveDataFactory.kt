/*
 * File-private lambda that makes a new, empty LiveData for unfollow responses whenever it is
 * called.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean

private val UnFollowUserLiveDataFactory = {
    MutableLiveData<RespUnFollowUserBean>()
}
