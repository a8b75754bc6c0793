package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.net.NetRepository

/**
 * 拉取退款理由列表的协程函数。响应成功时 data 为 RefundReason 列表。
 */
val RefundReasonFetcher: suspend () -> BaseRespone<Any> = {
    NetRepository.getInstance().service.refundReason()
}
