/*
 * Holds one mutable media URL string and serves as the element type of RespActionBean.media_list.
 */
package com.evlalor.pettalk.bean.action

data class Media(
    var media_url: String
)
