/*
 * Captures the same List<FollowBeanRespData> type as OtherUserActionConvertList1, through its own
 * subclass.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class OtherUserActionConvertList2 : TypeToken<List<FollowBeanRespData>>()
