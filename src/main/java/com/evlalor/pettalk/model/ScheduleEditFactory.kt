/*
 * Function-typed object; each call returns a separate MutableLiveData that starts with no value.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

internal object ScheduleEditFactory : () -> MutableLiveData<Any> {

    override fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
