/*
 * Holds one mutable integer friend_id that can be reassigned in place.
 */
package com.evlalor.pettalk.bean

data class RespBackFollowBean(
    var friend_id: Int
)
