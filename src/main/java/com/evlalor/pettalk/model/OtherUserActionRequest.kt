/*
 * Sends the other-user action request through the repository's service, returning a response whose
 * data is typed only as Any.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherActionBean
import com.evlalor.pettalk.net.NetRepository

suspend fun otherUserActionRequest(bean: ReqOtherActionBean): BaseRespone<Any> = NetRepository.instance.run {
    service.otherUserAction(bean)
}
