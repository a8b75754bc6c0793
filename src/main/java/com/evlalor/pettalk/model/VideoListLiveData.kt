/*
 * Each call of this lambda builds a new LiveData for the video list, whose value may be null.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.follow.FollowBeanRespData

internal val videoListLiveData = { MutableLiveData<MutableList<FollowBeanRespData>?>() }
