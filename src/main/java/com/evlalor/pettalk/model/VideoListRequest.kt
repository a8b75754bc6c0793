package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.RequestVideoListBean
import com.evlalor.pettalk.net.NetRepository

/**
 * 直接使用请求类执行网络请求
 */
internal suspend fun videoListRequest(bean: RequestVideoListBean) = NetRepository.instance.service.videoList(bean)
