/*
 * Wraps three backend calls (submitting feedback, checking for an app update and fetching a system
 * article) in the same pattern. Each passes httpRequest the service call, a success handler that
 * publishes the response to its matching LiveData, and the caller's error and completion
 * callbacks. Observers read results from the LiveData fields, while failures reach only the
 * callbacks.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evlalor.pettalk.bean.feedBack.ReqFeedBackBean
import com.evlalor.pettalk.bean.feedBack.ReqSystemAricleBean
import com.evlalor.pettalk.bean.feedBack.RespFeedBackBean
import com.evlalor.pettalk.bean.feedBack.RespSystemArticleBean
import com.evlalor.pettalk.bean.feedBack.RespUpDataAppBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class FeedBackViewModel : ViewModel() {
    /**
     * Created on first access; that one instance is both observed by the UI and written by
     * feedBack().
     */
    val feedBack: MutableLiveData<RespFeedBackBean> by lazy { MutableLiveData() }
    fun feedBack(
        req: ReqFeedBackBean,
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        // Assigning value rather than postValue means httpRequest must run this success lambda on
        // the main thread, or LiveData throws.
        httpRequest({ NetRepository.instance.service.feedBack(req) }, { feedBack.value = it }
            , { code, msg -> error.invoke(code, msg) }
            , { complete.invoke() })
    }

    val upDataApp: MutableLiveData<RespUpDataAppBean> by lazy { MutableLiveData() }
    fun upDataApp(
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        // Takes no request body; each successful response replaces the previous one, so observers
        // see only the latest.
        httpRequest({ NetRepository.instance.service.upDataApp() }, { upDataApp.value = it }
            , { code, msg -> error.invoke(code, msg) }
            , { complete.invoke() })
    }

    val systemArticle: MutableLiveData<RespSystemArticleBean> by lazy { MutableLiveData() }
    fun systemArticle(
        bean: ReqSystemAricleBean,
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        // Errors bypass the LiveData, so a failed fetch leaves the last article in place.
        httpRequest({ NetRepository.instance.service.systemArticle(bean) }, { systemArticle.value = it }
            , { code, msg -> error.invoke(code, msg) }
            , { complete.invoke() })
    }
}
