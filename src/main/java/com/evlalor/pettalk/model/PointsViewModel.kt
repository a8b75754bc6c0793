/*
 * Wraps two network calls for a points screen and publishes their results through LiveData for
 * observers. Each call hands httpRequest a request lambda, a success handler and the caller's
 * error and complete callbacks. The points list is also reshaped through safeConvertList before it
 * is published.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.integralList.ReqIntegralListBean
import com.evlalor.pettalk.bean.integralList.RespIntegralListBean
import com.evlalor.pettalk.bean.userInfo.RespUserInfoBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PointsViewModel : ViewModel() {

    /**
     * Created lazily on first access, and replaced as a whole, not appended to, whenever a
     * non-empty list arrives.
     */
    val integralList by lazy { MutableLiveData<MutableList<RespIntegralListBean>>() }
    val userInfo by lazy { MutableLiveData<RespUserInfoBean>() }
    fun userInfo(
        error: (code: Int, msg: String?) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { NetRepository.instance.service.getUserInfo() },
            { userInfo.value = it },
            error = { code: Int, msg: String -> error(code, msg) },
            { complete() }
        )
    }

    fun integralList(
        bean: ReqIntegralListBean,
        error: (code: Int, msg: String?) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { NetRepository.instance.service.integralList(bean) },
            {
                try {
                    val list = safeConvertList<RespIntegralListBean>(it).toMutableList()
                    // An empty result leaves integralList holding its previous value and calls
                    // complete instead, so observers are never handed an empty list.
                    if (list.isNotEmpty()) {
                        integralList.value = safeConvertList<RespIntegralListBean>(it).toMutableList()
                    } else {
                        complete()
                    }
                } catch (e: Exception) {
                    // 解析异常时忽略
                }
            },
            error = { code: Int, msg: String -> error(code, msg) },
            { complete() }
        )

    }
    /**
     * Round-trips the value through Gson JSON so an untyped response body becomes List<T>, and
     * reified T lets the TypeToken carry the real element type. A JSON null or any conversion
     * exception gives an empty list, so callers never receive null.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            val json = Gson().toJson(any)
            val type = object : TypeToken<List<T>>() {}.type
            Gson().fromJson(json, type) ?: emptyList<T>()
        } catch (e: Exception) {
            emptyList()
        }
    }

}
