/*
 * Wraps a single media URL, so FollowBeanRespData's media_list holds one Media per item.
 */
package com.evlalor.pettalk.bean.follow

data class Media(
    var media_url: String
)
