package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

/**
 * 适配类型
 */
class VideoListSafeConvertToken2 : TypeToken<List<FollowBeanRespData>>()
