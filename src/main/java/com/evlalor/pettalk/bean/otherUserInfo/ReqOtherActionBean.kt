/*
 * Bundles a type and other_id with page and limit for paging.
 */
package com.evlalor.pettalk.bean.otherUserInfo

data class ReqOtherActionBean(val type: Int, val other_id: Int, val page: Int,val limit:Int)
