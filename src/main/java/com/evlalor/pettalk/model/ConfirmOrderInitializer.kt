/*
 * Lambda that creates a new, unset live holder for an untyped result on each call.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

val confirmOrderInitializer = {
    MutableLiveData<Any>()
}
