package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.order.RefundReason
import com.google.gson.reflect.TypeToken

/** 列表反序列化用的 TypeToken。 */
val SafeConvertListType: TypeToken<List<RefundReason>>? = object : TypeToken<List<RefundReason>>() {}
