/*
 * Carries an Int type and an Int post_id as read-only fields, compared by value.
 */
package com.evlalor.pettalk.bean.videoList

data class ReqShareCallBackBean(val type:Int,val post_id: Int)
