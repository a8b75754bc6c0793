/*
 * Sends a profile update and a user-info fetch through httpRequest, storing each success response
 * in its own LiveData for observers while errors and completion go to the caller's lambdas.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.mine.ReqUpDataUserInfoBean
import com.evlalor.pettalk.bean.mine.RespUpDataInfoBean
import com.evlalor.pettalk.bean.userInfo.RespUserInfoBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class UpDataMineInfoViewModel : ViewModel() {

    /**
     * Created lazily on first access, so observers and the update callback share one instance.
     */
    val upDataInfo: MutableLiveData<RespUpDataInfoBean> by lazy {
        MutableLiveData<RespUpDataInfoBean>()
    }

    val userInfo: MutableLiveData<RespUserInfoBean> by lazy {
        MutableLiveData<RespUserInfoBean>()
    }

    fun upDataUserInfo(
        bean: ReqUpDataUserInfoBean,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest({
            NetRepository.instance.service.upDataUserInfo(bean)
        }, { upDataInfo.value = it }, { code, msg -> error(code, msg) }, { complete() })
    }

    fun getUserInfo(error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest({
            NetRepository.instance.service.getUserInfo()
        }, {
            // Assigning value directly is only allowed on the main thread; this one call delivers
            // both the response and the observer notification.
            userInfo.value = it
        }, { code, msg -> error(code, msg) }, { complete() })

    }

}
