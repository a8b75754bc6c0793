/*
 * Sends the message-bind request body through the repository's service and returns its wrapped
 * response unchanged.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.messageBind.ReqMessageBindBean
import com.evlalor.pettalk.bean.messageBind.RespMessageBindBean
import com.evlalor.pettalk.net.NetRepository

/**
 * service is read from NetRepository.instance inside run; the result is returned as is.
 */
suspend fun messageBindRequest(bean: ReqMessageBindBean): BaseRespone<RespMessageBindBean> = NetRepository.instance.run {
    service.messageBind(bean)
}
