/*
 * Wraps the service calls of a phone-number change screen for the UI. Each method passes a
 * NetRepository service call and a success lambda to httpRequest, and that lambda stores the
 * response in a matching MutableLiveData for views to observe. The caller's error and completion
 * callbacks are handed through unchanged.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.VerificationCode.ReqMessageCodeBean
import com.evlalor.pettalk.bean.VerificationCode.RespMessageCodeBean
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.login.ReqCheckCodeBean
import com.evlalor.pettalk.bean.login.ReqSaveNewPhoneBean
import com.evlalor.pettalk.bean.login.RespLoginBean
import com.evlalor.pettalk.bean.login.RespUserSendBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class ChangePhoneViewModel:ViewModel() {
    /**
     * Created lazily on first access, so observers and the success lambda always share the same
     * instance.
     */
    val respMsgCode by lazy {
        MutableLiveData<RespMessageCodeBean>()
    }

    fun getRespMsgCode(bean: ReqMessageCodeBean, error:(code:Int, message:String)->Unit, complete:()->Unit){
        httpRequest({
            NetRepository.instance.service.getMessageCode(bean)
        },{
            // Setting value directly is only allowed on the main thread, so this lambda must run
            // there.
            respMsgCode.value = it
        },error,complete)
    }

    val respChangePhone by lazy {
        MutableLiveData<RespLoginBean>()
    }
    val chcekCode by lazy {
        MutableLiveData<RespUnFollowUserBean>()
    }

    /**
     * The property and the function share a name, and chcekCode.value inside resolves to the
     * property.
     */
    fun chcekCode(bean:ReqCheckCodeBean, error: (code: Int, message: String) -> Unit, complete: () -> Unit) {
        httpRequest({
            NetRepository.instance.service.checkCode(bean)
        },{
            chcekCode.value = it
        },error,complete)
    }

    val userSend by lazy {
        MutableLiveData<RespUserSendBean>()
    }
    /**
     * Needs no request bean, because the service call takes no arguments.
     */
    fun userSend(error: (code: Int, message: String) -> Unit, complete: () -> Unit) {
        httpRequest({
            NetRepository.instance.service.userSend()
        },{
            userSend.value = it
        },error,complete)
    }

    /**
     * Has the same response type as chcekCode but is a separate instance, so observers of one step
     * never receive the other step's result.
     */
    val saveNewPhone by lazy {
        MutableLiveData<RespUnFollowUserBean>()
    }

    fun saveNewPhone(bean:ReqSaveNewPhoneBean, error: (code: Int, message: String) -> Unit, complete: () -> Unit) {
        httpRequest({
            NetRepository.instance.service.saveNewPhone(bean)
        },{
            saveNewPhone.value = it
        },error,complete)
    }

}
