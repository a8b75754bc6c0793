package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.order.RefundReason
import com.google.gson.reflect.TypeToken

/** 列表反序列化 TypeToken1 —— 保留 List<RefundReason> 的泛型类型。 */
val RefundReasonListToken1: TypeToken<List<RefundReason>>? = object :
    TypeToken<List<RefundReason>>() {}
