/*
 * Holds the feedback content and phone strings sent together as one request.
 */
package com.evlalor.pettalk.bean.feedBack

data class ReqFeedBackBean(val content: String,val phone: String)
