/*
 * Each call makes a new, empty MutableLiveData holding a refund result of any type, so callers
 * must keep the instance they observe.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

internal object OrderRefundLiveData : (() -> MutableLiveData<Any>) by
{ MutableLiveData() }
