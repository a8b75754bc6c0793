/*
 * Subclassing TypeToken keeps the generic type List<FollowBeanRespData> readable at runtime
 * despite type erasure.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class OtherUserActionConvertList1 : TypeToken<List<FollowBeanRespData>>()
