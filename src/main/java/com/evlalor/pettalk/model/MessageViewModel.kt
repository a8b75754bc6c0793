/*
 * ViewModel that sends message-related network requests through httpRequest and puts the result of
 * each success callback into its own LiveData, which screens observe. Every public method passes
 * failures and completion straight to the caller's error and complete callbacks; only the success
 * path changes state. The two list methods convert the raw response with safeConvertList and
 * publish only non-empty results. No call order is needed, since each method writes to its own
 * field.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.bookList.ReqBookListBean
import com.evlalor.pettalk.bean.bookList.RespBookListBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.messageBind.ReqMessageBindBean
import com.evlalor.pettalk.bean.messageBind.RespMessageBindBean
import com.evlalor.pettalk.bean.messageList.ReqMessageListBean
import com.evlalor.pettalk.bean.messageList.RespMessageListBean
import com.evlalor.pettalk.bean.messageNumber.RespMessageNumber
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.bean.systemMessage.ReqSystemMessageListBean
import com.evlalor.pettalk.bean.systemMessage.RespSystemMessageListBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson

class MessageViewModel : ViewModel() {
    /**
     * Each LiveData is created on first access and written with value, so the success callbacks
     * must run on the main thread.
     */
    val messageNumberData by lazy { MutableLiveData<RespMessageNumber>() }
    val messageListData by lazy { MutableLiveData<List<RespMessageListBean>>() }
    val systemMessageListData by lazy { MutableLiveData<List<RespSystemMessageListBean>>() }
    val bookListData by lazy { MutableLiveData<RespBookListBean>() }
    val messageBind by lazy { MutableLiveData<RespMessageBindBean>() }
    val otherUserInfo by lazy { MutableLiveData<RespOtherUserInfoBean>() }
    val postDeatils by lazy { MutableLiveData<FollowBeanRespData>() }

    /**
     * 获取消息数量
     */
    fun messageNumber(error: (Int, String) -> Unit,complete:()->Unit){
        // The whole response object is published as is, with no conversion.
        httpRequest({NetRepository.instance.service.messageNumber()},{messageNumberData.value=it},{i, s -> error(i, s) },{complete()})
    }

    /**
     * 获取消息列表
     */
    fun messageList(bean: ReqMessageListBean,error: (Int, String) -> Unit,complete:()->Unit){
        httpRequest({NetRepository.instance.service.messageList(bean)},{
            try {
                // An empty page does not update the LiveData, so observers keep the previous list;
                // for example, a request that returns [] does not clear the screen. Any exception
                // during conversion is swallowed the same way.
                if(it.safeConvertList<RespMessageListBean>().toMutableList().isNotEmpty()){
                    // The response is converted a second time here rather than reusing the check's
                    // result.
                    messageListData.value=it.safeConvertList<RespMessageListBean>().toMutableList()
                }
            } catch (e: Exception) {
            }
        },{i, s ->
            error(i, s) },{complete()})
    }
    /**
     *获取系统消息
     */
    fun systemMessageList(bean: ReqSystemMessageListBean,error: (Int, String) -> Unit,complete:()->Unit){
        // Same rules as messageList: empty or unparsable results leave systemMessageListData
        // unchanged.
        httpRequest({NetRepository.instance.service.systemMessageList(bean)},{
            try {
                if(it.safeConvertList<RespSystemMessageListBean>().toMutableList().isNotEmpty()){
                    systemMessageListData.value=it.safeConvertList<RespSystemMessageListBean>().toMutableList()
                }
            } catch (e: Exception) {
            }
        },{i, s ->
            error(i, s) },{complete()})
    }
    /**
     * 获取bookList数据
     */
    fun bookList(bean: ReqBookListBean,error: (Int, String) -> Unit,complete:()->Unit){
        httpRequest({NetRepository.instance.service.bookList(bean)},{bookListData.value=it},{i, s -> error(i, s) },{complete()})
    }
    /**
     *消息绑定
     */
    fun messageBind(bean: ReqMessageBindBean,error: (Int, String) -> Unit,complete:()->Unit){
        httpRequest({NetRepository.instance.service.messageBind(bean)},{messageBind.value=it},{i, s -> error(i, s) },{complete()})
    }

    /**
     * 获取用户资料
     */
    fun otherUserInfo(bean: ReqOtherUserInfoBean,error: (Int, String) -> Unit,complete:()->Unit){
        httpRequest({NetRepository.instance.service.otherUserInfo(bean)},{otherUserInfo.value=it},{i, s -> error(i, s) },{complete()})
    }
    /**
     * Round-trips any value through Gson, serializing it to JSON and parsing that as List<T>;
     * reified T lets the TypeToken keep the element type. A null receiver becomes "null", which
     * parses to null and then to emptyList, and a non-array value fails to parse and also yields
     * emptyList.
     */
    inline fun <reified T> Any?.safeConvertList(): List<T> {
        return try {
            Gson().fromJson<List<T>>(Gson().toJson(this), object : TypeToken<List<T>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
    /**
     * 获取帖子详情
     */
    fun postDeatils(bean:ReqPostDetailsBean,error: (Int, String) -> Unit,complete:()->Unit){
        // The post details response is stored in postDeatils, which is typed FollowBeanRespData.
        httpRequest({NetRepository.instance.service.postDetails(bean)},{postDeatils.value=it},{i, s -> error(i, s) },{complete()})
    }

}
