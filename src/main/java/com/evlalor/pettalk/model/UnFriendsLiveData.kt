/*
 * Each call of this lambda builds a new, empty unfollow-result LiveData; no instance is shared
 * between calls.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean

internal val unFriendsLiveData = { MutableLiveData<RespUnFollowUserBean>() }
