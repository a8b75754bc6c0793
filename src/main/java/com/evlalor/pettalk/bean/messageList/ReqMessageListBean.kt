/*
 * Carries a type code with page and limit integers for paged requests.
 */
package com.evlalor.pettalk.bean.messageList

data class ReqMessageListBean(val type: Int, val page: Int, val limit: Int)
