package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.order.RefundReason
import com.google.gson.reflect.TypeToken

/** 列表反序列化 TypeToken2 —— 保留 List<RefundReason> 的泛型类型。 */
val RefundReasonListToken2: TypeToken<List<RefundReason>>? = object :
    TypeToken<List<RefundReason>>() {}
