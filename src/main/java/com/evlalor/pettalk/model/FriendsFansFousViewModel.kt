/*
 * Wraps five network calls, each pairing a request bean with a LiveData holder that observers
 * read. Every method gives httpRequest four blocks: one calling NetRepository's shared service,
 * one storing the response in its holder, and the caller's error and complete callbacks passed
 * through unchanged. The holders are shared ViewModel state, so each new response replaces the
 * last one for that call.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.bookList.ReqBookListBean
import com.evlalor.pettalk.bean.bookList.RespBookListBean
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.messageBind.ReqMessageBindBean
import com.evlalor.pettalk.bean.messageBind.RespMessageBindBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest

class FriendsFansFousViewModel:ViewModel() {

    /**
     * Each holder is made on first access; Kotlin's default lazy mode is synchronized, so only one
     * instance exists even if two threads read it first.
     */
    val bookListData by lazy { MutableLiveData<RespBookListBean>() }

    val followUser by lazy { MutableLiveData<RespFollowUserBean>() }

    val unFollowUser by lazy { MutableLiveData<RespUnFollowUserBean>() }

    val otherUserInfo by lazy { MutableLiveData<RespOtherUserInfoBean>() }

    val messageBind by lazy { MutableLiveData<RespMessageBindBean>() }

    /**
     * The property and the method share a name; inside the body, otherUserInfo.value resolves to
     * the LiveData property.
     */
    fun otherUserInfo(bean: ReqOtherUserInfoBean, error:(code:Int,msg:String?)->Unit, complete:()->Unit){
        httpRequest(
            {
                NetRepository.instance.service.otherUserInfo(bean)
            },
            {
                // The LiveData value setter must run on the main thread, so this block relies on
                // httpRequest invoking it there.
                otherUserInfo.value = it
            },
            { code, msg ->
                error(code, msg)
            },
            { complete() }
        )
    }

    /**
     * Here the holder is named bookListData, so it does not collide with the method name.
     */
    fun bookList(bean: ReqBookListBean, error:(code:Int,msg:String?)->Unit, complete:()->Unit){
        httpRequest(
            {
                NetRepository.instance.service.bookList(bean)
            },
            {
                bookListData.value = it
            },
            { code, msg ->
                error(code, msg)
            },
            { complete() }
        )
    }

    fun followUser(bean: ReqFollowUserBean, error:(code:Int,msg:String?)->Unit, complete:()->Unit){
        httpRequest(
            {
                NetRepository.instance.service.followUser(bean)
            },
            {
                // A later unFollowUser response goes to a separate holder and does not clear this
                // one.
                followUser.value = it
            },
            { code, msg ->
                error(code, msg)
            },
            { complete() }
        )
    }

    fun unFollowUser(bean: ReqUnFollowUserBean, error:(code:Int,msg:String?)->Unit, complete:()->Unit){
        httpRequest(
            {
                NetRepository.instance.service.unFollowUser(bean)
            },
            {
                unFollowUser.value = it
            },
            { code, msg ->
                error(code, msg)
            },
            { complete() }
        )
    }

    fun messageBind(bean: ReqMessageBindBean, error:(code:Int,msg:String?)->Unit, complete:()->Unit){
        httpRequest(
            {
                NetRepository.instance.service.messageBind(bean)
            },
            {
                // Observers attached after this assignment still receive the latest value when
                // they start observing.
                messageBind.value = it
            },
            { code, msg ->
                error(code, msg)
            },
            { complete() }
        )
    }
}
