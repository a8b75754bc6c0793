/*
 * Holds two LiveData fields for screens to observe, one for loaded settings and one for save
 * results. Each method passes its service call to httpRequest, stores the response in its field,
 * and passes error codes, messages and completion to the caller's callbacks.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.mine.ReqSavePetInfoBean
import com.evlalor.pettalk.bean.mine.RespSavePetInfoBean
import com.evlalor.pettalk.bean.mine.RespSetInfoBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class SetPerInfoModel : ViewModel() {

    /**
     * Created on first access, so observers and the success lambda share one instance.
     */
    val setPetInfo by lazy {
        MutableLiveData<RespSetInfoBean>()
    }

    val savePetInfo by lazy {
        MutableLiveData<RespSavePetInfoBean>()
    }

    fun getSetPetInfo(
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest({ NetRepository.getInstance().service.getSetInfo() },
            {
                // Assigning value rather than postValue requires this lambda to run on the main
                // thread.
                setPetInfo.value = it
            },
            { code, msg ->
                error(code, msg)
            },
            {
                complete()
            }
        )
    }

    fun savePetInfo(
        bean: ReqSavePetInfoBean,
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest({ NetRepository.getInstance().service.saveInfo(bean) },
            {
                // Each saved response replaces the last, so observers see only the latest.
                savePetInfo.value = it
            },
            { code, msg ->
                error(code, msg)
            },
            {
                complete()
            }
        )
    }

}
