/*
 * Holds four LiveData results for account requests, each filled by its own request method. Every
 * request method hands httpRequest a service call from NetRepository, the matching LiveData setter
 * as its result, and the caller's error and complete callbacks. Screens observe the LiveData for
 * data and use the callbacks for failures and finishing. safeConvertList is a separate helper that
 * turns an untyped value into a typed list.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.login.ReqThridLoginBean
import com.evlalor.pettalk.bean.login.ReqUnBindThirdBean
import com.evlalor.pettalk.bean.login.RespBindThirdBean
import com.evlalor.pettalk.bean.login.RespUnBindThirdBean
import com.evlalor.pettalk.bean.userInfo.RespUserInfoBean
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.net.NetRepository
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson

class UserSafeViewModel:ViewModel(){

    /**
     * Created on first access, so a screen that never reads a result never allocates its holder.
     */
    val userCancel:MutableLiveData<RespUnFollowUserBean> by lazy{ MutableLiveData<RespUnFollowUserBean>() }
    val userInfo:MutableLiveData<RespUserInfoBean> by lazy{ MutableLiveData<RespUserInfoBean>() }

    val bindThirdAccount:MutableLiveData<RespBindThirdBean> by lazy{ MutableLiveData<RespBindThirdBean>() }

    val unBindThirdAccount:MutableLiveData<RespUnBindThirdBean> by lazy{ MutableLiveData<RespUnBindThirdBean>() }

    fun userCancel(error: (Int, String) -> Unit, complete: () -> Unit){
        // The result goes through setValue, which LiveData only allows on the main thread.
        httpRequest(
            block = { NetRepository.instance.getService().userCancel() },
            result =userCancel::setValue,
            error = error,
            complete = complete
        )
    }

    fun getUserInfo(error: (Int, String) -> Unit, complete: () -> Unit){
        httpRequest(
            block = { NetRepository.instance.getService().getUserInfo() },
            result =userInfo::setValue,
            error = error,
            complete = complete
        )
    }

    /**
     * Serializes the value to JSON and parses it back as List<T>, for example turning a list of
     * maps into typed beans; any failure returns an empty list.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T>{
        return try {
            val json = Gson().toJson(any)
            // T is reified, so the anonymous TypeToken keeps the real element type for Gson.
            val listType = object : TypeToken<List<T>>() {}.type
            // A null input serializes to null and parses back as null; the !! then throws and the
            // catch returns an empty list.
            Gson().fromJson<List<T>>(json, listType)!!
        }catch (e:Exception){
            emptyList()
        }
    }

    /**
     * The bean is captured in the block and sent unchanged to the service.
     */
    fun bindThirdAccount( bean: ReqThridLoginBean, error: (Int, String) -> Unit, complete: () -> Unit){
        httpRequest(
            block = { NetRepository.instance.getService().bindThirdAccount(bean) },
            result = bindThirdAccount::setValue,
            error = error,
            complete = complete
        )
    }


    fun unBindThirdAccount(bean:ReqUnBindThirdBean,  error: (Int, String) -> Unit, complete: () -> Unit){
        httpRequest(
            block = { NetRepository.instance.getService().unBindThirdAccount(bean) },
            result = unBindThirdAccount::setValue,
            error = error,
            complete = complete
        )
    }
}
