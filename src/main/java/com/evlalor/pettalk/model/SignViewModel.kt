/*
 * Fetches the sign-in list and submits a sign-in through NetRepository's service, keeping each
 * successful response in its own LiveData and passing error codes, messages and completion to the
 * caller's callbacks.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.signList.RespSignBean
import com.evlalor.pettalk.bean.signList.RespSignListBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

/**
 * signList  sign
 */

class SignViewModel : ViewModel() {

    /**
     * Created lazily; holds the latest list from signList, set through value, which LiveData
     * allows only on the main thread.
     */
    val signList: MutableLiveData<RespSignListBean> by lazy { MutableLiveData<RespSignListBean>() }
    val sign: MutableLiveData<RespSignBean> by lazy { MutableLiveData<RespSignBean>() }


    /**
     *  签到列表
     */
    fun signList(error: (code: Int, msg: String) -> Unit, complete: () -> Unit) {
        // The error and complete callbacks are relayed unchanged, so the caller handles failures
        // and loading state.
        httpRequest({ NetRepository.instance.service.signList() }, { data ->
            signList.value = data
        }, error = { code, msg ->
            error(code, msg)
        }, { complete() })
    }

    /**
     *  签到
     */
    fun sign(error: (code: Int, msg: String) -> Unit, complete: () -> Unit) {
        // Same pattern as signList, writing into sign instead.
        httpRequest({ NetRepository.instance.service.sign() }, { data ->
            sign.value = data
        }, error = { code, msg ->
            error(code, msg)
        }, { complete() })
    }

}
