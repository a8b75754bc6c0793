/*
 * Sends a publish request through httpRequest, stores a successful response in publishData for
 * observers, and passes any error code and message, plus completion, to the caller's callbacks.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.publish.ReqPublishBean
import com.evlalor.pettalk.bean.publish.RespPublishData
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class PublishViewModel : ViewModel() {

    val publishData by lazy { MutableLiveData<RespPublishData>() }

    fun publish(req: ReqPublishBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { NetRepository.getInstance().service.publish(req) },
            {
                // Assigning value calls setValue, which must run on the main thread.
                publishData.value = it
            },
            { code, message -> error(code, message) },
            { complete() })
    }
}
