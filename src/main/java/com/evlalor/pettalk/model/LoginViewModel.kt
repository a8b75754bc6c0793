/*
 * Runs the login screen's network requests, each through httpRequest with a call on
 * NetRepository's shared service. A success stores the response in the LiveData that belongs to
 * that request, and UI observers read it from there. Failures and the finish signal go only to the
 * error and complete lambdas the caller passes in, so no error is kept in this class.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.VerificationCode.ReqMessageCodeBean
import com.evlalor.pettalk.bean.VerificationCode.RespMessageCodeBean
import com.evlalor.pettalk.bean.login.ReqBindPhoneBean
import com.evlalor.pettalk.bean.login.ReqLoginBean
import com.evlalor.pettalk.bean.login.ReqThridLoginBean
import com.evlalor.pettalk.bean.login.RespLoginBean
import com.evlalor.pettalk.bean.login.RespThridLoginBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class LoginViewModel : ViewModel() {

    /**
     * Created on first access, so a screen can observe it before any request; it holds no value
     * until a message-code request succeeds or another caller sets it.
     */
    val respMsgCode: MutableLiveData<RespMessageCodeBean> by lazy {
        MutableLiveData<RespMessageCodeBean>()
    }

    val respLogin: MutableLiveData<RespLoginBean> by lazy {
        MutableLiveData<RespLoginBean>()
    }
    val thirdLogin: MutableLiveData<RespThridLoginBean> by lazy {
        MutableLiveData<RespThridLoginBean>()
    }
    /**
     * Uses the same response type as respLogin but is its own LiveData, so binding a phone never
     * notifies observers of a normal login.
     */
    val thirdLoginBindPhone: MutableLiveData<RespLoginBean> by lazy {
        MutableLiveData<RespLoginBean>()
    }


    fun getRespMsgCode(
        bean: ReqMessageCodeBean,
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        // Assigning value calls LiveData's setValue, which only works on the main thread, so
        // httpRequest must run result there.
        httpRequest(
            block = { NetRepository.getInstance().service.getMessageCode(bean) },
            result = {
                respMsgCode.value = it
            },
            error = { code: Int, msg: String ->
                error(code, msg)
            },
            complete = {
                complete()
            }
        )
    }

    /**
     * Works the same way as getRespMsgCode, but the response goes to respLogin.
     */
    fun login(req: ReqLoginBean, error: (code: Int, msg: String) -> Unit, complete: () -> Unit) {
        httpRequest(
            block = { NetRepository.getInstance().service.login(req) },
            result = {
                respLogin.value = it
            },
            error = { code: Int, msg: String ->
                error(code, msg)
            }, complete = {
                complete()
            }
        )
    }

    /**
     * The response goes to the thirdLogin LiveData, which has the same name as this method.
     */
    fun thirdLogin(
        bean: ReqThridLoginBean,
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            block = { NetRepository.getInstance().service.thirdLogin(bean) },
            result = {
                thirdLogin.value = it
            },
            error = { code: Int, msg: String ->
                error(code, msg)
            }, complete = {
                complete()
            }
        )
    }

    /**
     * Stores a successful bind in thirdLoginBindPhone; the caller's lambdas are only forwarded.
     */
    fun thirdLoginBindPhone(
        bean: ReqBindPhoneBean,
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            block = { NetRepository.getInstance().service.thirdLoginBindPhone(bean) },
            result = {
                thirdLoginBindPhone.value = it
            },
            error = { code: Int, msg: String ->
                error(code, msg)
            }, complete = {
                complete()
            }
        )
    }

}
