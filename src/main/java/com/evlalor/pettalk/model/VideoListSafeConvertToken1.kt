package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

/**
 * 请求真正的数据类型
 */
class VideoListSafeConvertToken1 : TypeToken<List<FollowBeanRespData>>()
