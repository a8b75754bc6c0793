/*
 * Requests a share link and a share callback through the network service, publishing each
 * successful response to its own LiveData. Errors and completion go only to the caller's lambdas.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.ReqShareUrlBean
import com.evlalor.pettalk.bean.RespShareUrlBean
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.videoList.ReqShareCallBackBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class ShareViewModel: ViewModel() {

    //获取分享链接
    val shareUrl: MutableLiveData<RespShareUrlBean> by lazy { MutableLiveData() }

    //创建分享回调参数
    val createShareCallBack:MutableLiveData<RespUnFollowUserBean> by lazy { MutableLiveData() }

    /**
     * The caller gets the link only by observing shareUrl. Each successful call replaces its
     * previous value.
     */
    fun createShareUrl(bean: ReqShareUrlBean, error: (code: Int,message: String) -> Unit, complete: ( ) -> Unit){
        httpRequest(
            { NetRepository.getInstance().getService().createShareUrl(bean) },
            { shareUrl.value = it },
            error = { code,message->error(code,message) },
            complete = { complete() })
    }

    /**
     * Has the same name as the LiveData property above, which Kotlin allows. Success is stored
     * there as a RespUnFollowUserBean.
     */
    fun createShareCallBack(bean: ReqShareCallBackBean, error: (code: Int,message: String) -> Unit, complete: ( ) -> Unit){
        httpRequest(
            { NetRepository.getInstance().getService().createShareCallBack(bean) },
            { createShareCallBack.value = it },
            error = { code,message->error(code,message) },
            complete = { complete() })
    }

}
