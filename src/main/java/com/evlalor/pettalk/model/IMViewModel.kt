/*
 * Exposes group-chat and other-user profile requests to the UI, each as a lazily created
 * MutableLiveData paired with a same-named method. Every method passes httpRequest a lambda that
 * calls the NetRepository service, a success handler, an error handler and a completion handler.
 * On success the response is written into the matching LiveData for observers. Failures reach only
 * the caller's error callback. bookGroup alone re-parses its response into a list and posts it
 * only when that list is non-empty.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.groupList.ReqGroupListBean
import com.evlalor.pettalk.bean.groupList.RespGroupListBean
import com.evlalor.pettalk.bean.im.ReqBookGroupBean
import com.evlalor.pettalk.bean.im.ReqCreateGroupBean
import com.evlalor.pettalk.bean.im.ReqGroupDisBandBean
import com.evlalor.pettalk.bean.im.ReqGroupLogoutBean
import com.evlalor.pettalk.bean.im.ReqMemberListBean
import com.evlalor.pettalk.bean.im.RespBookGroupBean
import com.evlalor.pettalk.bean.im.RespCreateGroupBean
import com.evlalor.pettalk.bean.im.RespGroupLogoutBean
import com.evlalor.pettalk.bean.im.RespMemberListBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson

class IMViewModel : ViewModel() {

    /**
     * Holds the latest successful group list and is created on first access. Assigning value is
     * only allowed on the main thread, so the success handler must run there.
     */
    val groupList by lazy { MutableLiveData<RespGroupListBean>() }
    fun groupList(bean: ReqGroupListBean, error: (Int, String) -> Unit, complete: () -> Unit?) {
        httpRequest({
            NetRepository.getInstance().service.groupList(bean)
        }, {
            groupList.value = it
        }, { i, s ->
            error(i, s)
        }, {
            complete()
        })
    }

    val createGroup by lazy { MutableLiveData<RespCreateGroupBean>() }
    fun createGroup(bean: ReqCreateGroupBean, error: (Int, String) -> Unit, complete: () -> Unit?) {
        httpRequest({
            NetRepository.getInstance().service.createGroup(bean)
        }, {
            createGroup.value = it
        }, { i, s ->
            error(i, s)
        }, {
            complete()
        })
    }

    /**
     * Holds a mutable list rather than a single bean, filled through safeConvertList.
     */
    val bookGroup by lazy { MutableLiveData<MutableList<RespBookGroupBean>>() }
    fun bookGroup(bean: ReqBookGroupBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest({
            NetRepository.getInstance().service.bookGroup(bean)
        }, {
            try {
                // Any parse failure yields an empty list rather than an exception, so the branch
                // below handles bad data the same way as no data.
                val list = safeConvertList<RespBookGroupBean>(it)
                list.toMutableList().let { emptyList ->
                    if (emptyList.isNotEmpty()){
                        bookGroup.value = safeConvertList<RespBookGroupBean>(it).toMutableList()
                    } else{
                        complete()
                    }
                }

            } catch (e: Exception) {

            }
        }, { i, s ->
            error(i, s)
        }, {
            complete()
        })
    }

    /**
     * Has to be inline with a reified T so the TypeToken keeps the element type at runtime. For
     * example, a null input serializes to "null" and parses back to null. The !! then throws, and
     * the catch returns an empty list.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            // 先序列化再反序列化
            val json = Gson().toJson(any)
            // The anonymous subclass keeps List<T> as a generic type that Gson can read.
            val typeToken = object : TypeToken<List<T>>() {}.type
            Gson().fromJson<List<T>>(json, typeToken)!!
        } catch (e: Exception) { // 解析失败或结果为空时返回空列表
            emptyList()
        }
    }


    val otherUserInfo by lazy { MutableLiveData<RespOtherUserInfoBean>() }
    fun otherUserInfo(
        bean: ReqOtherUserInfoBean, error: (Int, String) -> Unit, complete: () -> Unit?
    ) {
        httpRequest({
            NetRepository.getInstance().service.otherUserInfo(bean)
        }, {
            otherUserInfo.value = it
        }, { i, s ->
            error(i, s)
        }, {
            complete()
        })
    }

    val memberList by lazy { MutableLiveData<RespMemberListBean>() }
    fun memberList(bean: ReqMemberListBean, error: (Int, String) -> Unit, complete: () -> Unit?) {
        httpRequest({
            NetRepository.getInstance().service.groupMemberList(bean)
        }, {
            memberList.value = it
        }, { i, s ->
            error(i, s)
        }, {
            complete()
        })
    }

    val groupLogout by lazy { MutableLiveData<RespGroupLogoutBean>() }
    fun groupLogout(bean: ReqGroupLogoutBean, error: (Int, String) -> Unit, complete: () -> Unit?) {
        httpRequest({
            NetRepository.getInstance().service.groupLogout(bean)
        }, {
            groupLogout.value = it
        }, { i, s ->
            error(i, s)
        }, {
            complete()
        })
    }


    /**
     * The disband response reuses the logout response bean.
     */
    val groupDisband by lazy { MutableLiveData<RespGroupLogoutBean>() }
    fun groupDisband(bean: ReqGroupDisBandBean, error: (Int, String) -> Unit, complete: () -> Unit?) {
        httpRequest({
            NetRepository.getInstance().service.groupDisBand(bean)
        }, {
            groupDisband.value = it
        }, { i, s ->
            error(i, s)
        }, {
            complete()
        })
    }
}
