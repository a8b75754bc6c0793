package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.collection.RespCollectBean

/**
 * 收藏
 */

val CollectLiveData =
    { MutableLiveData<RespCollectBean>() }
