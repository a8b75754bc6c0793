/*
 * Callable object; every invocation yields a new MutableLiveData holding no value yet.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

internal object ScheduleSwitchFactory : () -> MutableLiveData<Any> {

    override fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
