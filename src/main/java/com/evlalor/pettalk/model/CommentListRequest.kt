/*
 * Fetches one page of comments for a goods item; the arguments 1 and 10 are fixed, while goodId
 * and page pass through as given, even if null.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.net.NetRepository

suspend fun commentListRequest(goodId: Int?, page: Int?): BaseRespone<Any> {
    return NetRepository.instance.service.getCommentList(1, goodId, page, 10)
}
