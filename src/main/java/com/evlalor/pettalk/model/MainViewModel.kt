/*
 * Wraps four network calls in httpRequest, each calling one NetRepository service method. A
 * successful response is assigned to the matching MutableLiveData field, while errors and
 * completion go to the caller's lambdas. Screens must observe these fields to get results, since
 * the callbacks carry no data. safeConvertList rebuilds a typed list from any value by
 * round-tripping it through Gson JSON.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.feedBack.RespUpDataAppBean
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.login.RespLogouSuccessBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson

class MainViewModel : ViewModel() {
    /**
     * Each field is created on first access, by an observer or by the first result assignment.
     * Both paths share one instance.
     */
    val otherUserInfo by lazy { MutableLiveData<RespOtherUserInfoBean>() }
    val upDataApp by lazy { MutableLiveData<RespUpDataAppBean>() }
    val logout by lazy { MutableLiveData<RespLogouSuccessBean>() }
    val userCancel by lazy { MutableLiveData<RespUnFollowUserBean>() }

    /**
     * Writing to value rather than postValue means httpRequest must run result on the main thread,
     * or LiveData throws.
     */
    fun otherUserInfo(bean: ReqOtherUserInfoBean, error: (code: Int, msg: String) -> Unit, complete: () -> Unit) {
        httpRequest(
            block = { NetRepository.instance.service.otherUserInfo(bean) },
            result = { otherUserInfo.value = it },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * 安全的泛型列表转换（处理类型擦除）
     * @param any 要转换的任意类型
     * @param T 目标列表元素类型
     * @return 转换后的列表（失败返回空列表）
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            // 通过 TypeToken 绕过类型擦除
            val json = Gson().toJson(any)
            // The reified T lets this anonymous subclass record List<T> with the real element
            // type, so Gson builds T elements instead of generic maps.
            val type = object : TypeToken<List<T>>() {}.type
            Gson().fromJson<List<T>>(json, type)
        } catch (e: Exception) {
            // Any failure, including JSON that does not match T, gives an empty list rather than
            // an exception.
            emptyList()
        }
    }

    /**
     * 检测app版本更新
     * @param error 错误回调
     * @param complete 完成回调
     */
    fun upDataApp(error: (code: Int, msg: String) -> Unit, complete: () -> Unit) {
        // The response goes to upDataApp, following the same pattern as otherUserInfo.
        httpRequest(
            block = { NetRepository.instance.service.upDataApp() },
            result = { upDataApp.value = it },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * 退出登陆
     * @param error 错误回调
     * @param complete 完成回调
     */
    fun logout(error: (code: Int, msg: String) -> Unit, complete: () -> Unit) {
        httpRequest(
            block = { NetRepository.instance.service.logout() },
            result = { logout.value = it },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * 注销
     * @param error 错误回调
     * @param complete 完成回调
     */
    fun userCancel(error: (code: Int, msg: String) -> Unit, complete: () -> Unit) {
        // userCancel is a separate endpoint and field from logout, so observers of one are not
        // notified by the other.
        httpRequest(
            block = { NetRepository.instance.service.userCancel() },
            result = { userCancel.value = it },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }
}
