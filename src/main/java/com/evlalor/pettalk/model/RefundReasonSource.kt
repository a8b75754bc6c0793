package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.order.RefundReason

/** 退款理由列表 LiveData 的初始化器。 */
val RefundReasonSource: () -> MutableLiveData<List<RefundReason>> = { MutableLiveData() }
