/*
 * Callable object whose every invoke creates a new, empty MutableLiveData.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

internal object ScheduleDeleteFactory : () -> MutableLiveData<Any> {

    override fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
