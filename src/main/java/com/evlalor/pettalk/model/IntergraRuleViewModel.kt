/*
 * Loads the points rule from the service through httpRequest and stores the response unchanged in
 * mIntergraRule. Errors and completion go straight to the caller's callbacks.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.integralRule.RespInteralRule
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class IntergraRuleViewModel : ViewModel() {

    val mIntergraRule by lazy { MutableLiveData<RespInteralRule>() }

    fun intergraRule(
        error: (errorCode: Int, errorMsg: String) -> Unit,
        complete: () -> Unit) {

        httpRequest({
            NetRepository.instance.service.integralRule()
        }, {
            mIntergraRule.value = it
        }, { errorCode, errorMsg ->
            error(errorCode, errorMsg)
        }, {
            complete()
        })
    }
}
