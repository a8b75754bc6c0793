/*
 * Holds the account screen's data: user info, a followed-items list, a device-user binding result
 * and a video list. Each public request method starts an httpRequest and, on success, writes the
 * response into the matching LiveData field for the UI to observe. Error codes and messages are
 * handed back through the caller's error callback. List responses are rebuilt into
 * FollowBeanRespData lists by safeConvertList before they are published.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.RequestVideoListBean
import com.evlalor.pettalk.bean.action.ReqActionBean
import com.evlalor.pettalk.bean.device.BindUserReq
import com.evlalor.pettalk.bean.device.HomeResp
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.userInfo.RespUserInfoBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson

class MineViewModel : ViewModel() {

    /**
     * Written only by getUserInfo, and only when the request succeeds.
     */
    val userInfo: MutableLiveData<RespUserInfoBean> by lazy { MutableLiveData<RespUserInfoBean>() }
    /**
     * Filled by userAction; an empty later page does not overwrite it.
     */
    val action: MutableLiveData<MutableList<FollowBeanRespData>> by lazy { MutableLiveData<MutableList<FollowBeanRespData>>() }
    val bindTuyaUser: MutableLiveData<HomeResp> by lazy { MutableLiveData<HomeResp>() }
    /**
     * Filled by videoList; an empty response never overwrites it.
     */
    val videoList: MutableLiveData<MutableList<FollowBeanRespData>> by lazy { MutableLiveData<MutableList<FollowBeanRespData>>() }

    fun getUserInfo(error: (Int, String?) -> Unit, complete: () -> Unit) {
        httpRequest(
            block = { NetRepository.getInstance().getService().getUserInfo() },
            result = {
                userInfo.value = it
            },
            error = { code, msg ->
                error(code, msg)
            },
            complete = { complete() }
        )
    }

    fun userAction(bean: ReqActionBean, error: (Int, String?) -> Unit, complete: () -> Unit) {
        httpRequest(
            block = { NetRepository.getInstance().getService().userAction(bean) },
            result = { data ->
                try {
                    // This first conversion only decides emptiness; the value that gets published
                    // is a second conversion of the same data.
                    val list: MutableList<FollowBeanRespData> = safeConvertList<FollowBeanRespData>(data).toMutableList()
                    // An empty later page leaves `action` untouched and reports through
                    // `complete`; an empty first page is published, so the list empties.
                    if (list.isNullOrEmpty() && bean.page > 1) complete.invoke()
                    else action.value = safeConvertList<FollowBeanRespData>(data).toMutableList()
                } catch (e: Exception) {
                    // failures while publishing the result are ignored
                }
            },
            error = { code, msg ->
                error(code, msg)
            },
            complete = { complete() }
        )
    }

    /**
     * Unlike the other requests, this goes through the device service rather than the main
     * service.
     */
    fun bindTuyaUser(bean: BindUserReq, error: (Int, String?) -> Unit, complete: () -> Unit) {
        httpRequest(
            block = { NetRepository.getInstance().getDeviceService().bindTuyaUser(bean) },
            result = {
                Log.d("tkkkk", "bindTuyaUser model 1111  >>>> ")
                bindTuyaUser.value = it
            },
            error = { code, msg ->
                error(code, msg)
            },
            complete = { complete() }
        )
    }

    /**
     * Serializes the value to JSON and parses it back as List<T>. Because T is reified, the
     * TypeToken keeps the element type, so Gson builds T objects instead of generic maps. Any
     * failure returns an empty list. For example, null serializes to "null", which parses back to
     * null, so the !! throws and the result is emptyList().
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            Gson().fromJson<List<T>>(Gson().toJson(any), object : TypeToken<List<T>>() {}.type)!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun videoList(bean: RequestVideoListBean, error: (Int, String?) -> Unit, complete: () -> Unit) {
        httpRequest(
            block = { NetRepository.getInstance().getService().videoList(bean) },
            result = { data ->
                try {
                    val list: MutableList<FollowBeanRespData> = safeConvertList<FollowBeanRespData>(data).toMutableList()
                    // Unlike userAction, an empty result on any page leaves videoList as it was
                    // and only calls complete.
                    if (list.isNullOrEmpty()) complete.invoke()
                    else videoList.value = safeConvertList<FollowBeanRespData>(data).toMutableList()
                } catch (e: Exception) {
                    // failures while publishing the result are ignored
                }
            },
            error = { code, msg ->
                error(code, msg)
            },
            complete = { complete() }
        )
    }

}
