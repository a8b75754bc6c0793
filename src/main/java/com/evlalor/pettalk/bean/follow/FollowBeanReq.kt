/*
 * Request pairing a keyword string with page and limit integers.
 */
package com.evlalor.pettalk.bean.follow

data class FollowBeanReq(val keyword: String, val page: Int, val limit: Int)
