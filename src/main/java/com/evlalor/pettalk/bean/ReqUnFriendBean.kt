/*
 * Carries one integer friend_id as the only field of this request.
 */
package com.evlalor.pettalk.bean

data class ReqUnFriendBean(
    val friend_id: Int
)
