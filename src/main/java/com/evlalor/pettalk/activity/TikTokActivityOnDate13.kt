/*
 * Callback for an unfollow response that ignores the response entirely.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean

object TikTokActivityOnDate13 : (RespUnFollowUserBean) -> Unit {
    override fun invoke(p1: RespUnFollowUserBean) {
    }
}
