/*
 * Carries only other_id, a single non-null Int.
 */
package com.evlalor.pettalk.bean.otherUserInfo

data class ReqOtherUserInfoBean(val other_id: Int)
