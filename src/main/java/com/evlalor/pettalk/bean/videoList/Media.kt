/*
 * Wraps one mutable media_url string, the element type of RespVideoListBean.media_list.
 */
package com.evlalor.pettalk.bean.videoList

data class Media(var media_url:String)
