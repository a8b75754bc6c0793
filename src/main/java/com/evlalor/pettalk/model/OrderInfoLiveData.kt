/*
 * Each call makes a new, empty MutableLiveData for one order, so callers must keep the instance
 * they observe.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.order.Order

internal object OrderInfoLiveData : (() -> MutableLiveData<Order>) by
{ MutableLiveData() }
