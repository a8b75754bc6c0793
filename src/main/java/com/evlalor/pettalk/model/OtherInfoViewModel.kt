/*
 * Backs another user's profile page and its social actions. Each public method sends one request
 * through httpRequest, publishes the successful response into its matching LiveData field, and
 * passes error codes, messages and completion straight to the caller's callbacks. Screens observe
 * the fields for results and use the callbacks for failures and end-of-request work. The action
 * and video endpoints first reshape their raw response into a List of FollowBeanRespData and
 * publish nothing when that list is empty. Each field keeps only its latest value, and no call
 * order is needed between methods.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evlalor.pettalk.bean.RequestVideoListBean
import com.evlalor.pettalk.bean.RespBackFollowBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.messageBind.ReqMessageBindBean
import com.evlalor.pettalk.bean.messageBind.RespMessageBindBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherActionBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.bean.unFriends.ReqUnFollowFriendsBean
import com.evlalor.pettalk.bean.unFriends.RespUnFollowFriendsBean
import com.evlalor.pettalk.net.httpRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Every LiveData field below is made lazily on first access, so a screen that never observes one
 * never allocates it; the success handlers assign value directly, which LiveData permits only on
 * the main thread.
 */
class OtherInfoViewModel : ViewModel() {
    /****关注其他用户接口  */
    val followUser: MutableLiveData<RespFollowUserBean> by lazy { MutableLiveData<RespFollowUserBean>() }
    /****取消关注其他用户 */
    val unFollowUser: MutableLiveData<RespUnFollowUserBean> by lazy { MutableLiveData<RespUnFollowUserBean>() }
    /****取消关注其他用户 */
    val unFollowFriends: MutableLiveData<RespUnFollowFriendsBean> by lazy { MutableLiveData<RespUnFollowFriendsBean>() }

    /****行为信息 */
    val otherAction: MutableLiveData<List<FollowBeanRespData>> by lazy { MutableLiveData<List<FollowBeanRespData>>() }

    /****用户信息 */
    val otherUserInfo: MutableLiveData<RespOtherUserInfoBean> by lazy { MutableLiveData<RespOtherUserInfoBean>() }

    /****消息绑定好友 */
    val messageBind: MutableLiveData<RespMessageBindBean> by lazy { MutableLiveData<RespMessageBindBean>() }

    /****取消返关好友 */
    val unFriends: MutableLiveData<RespUnFollowUserBean> by lazy { MutableLiveData<RespUnFollowUserBean>() }

    /****取关 */
    val bakcFollow: MutableLiveData<RespBackFollowBean> by lazy { MutableLiveData<RespBackFollowBean>() }

    /***用户视频列表 */
    val videoList: MutableLiveData<List<FollowBeanRespData>> by lazy { MutableLiveData<List<FollowBeanRespData>>() }


    //<editor-fold desc="其他人页面的信息">
    //用户信息
    fun otherUserInfo(bean: ReqOtherUserInfoBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        // The response is stored unchanged in otherUserInfo; error and complete are wrapped so the
        // caller's lambdas run with the same arguments.
        httpRequest({ OtherUserInfoRequest(bean)() },
          { resp -> otherUserInfo.value = resp },
            error = { code, msg -> error(code, msg) }, complete = { complete() })
    }
    //用户关注用户
    fun followUser(bean: ReqFollowUserBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        // The result goes to the followUser LiveData, which a screen can observe to refresh its
        // follow state.
        httpRequest({ followUserRequest(bean) },
          { resp -> followUser.value = resp },
            error = { code, msg -> error(code, msg) }, complete = { complete() })
    }
    //取消关注用户
    fun unFollowUser(bean: ReqUnFollowUserBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest({ UnFollowUserRequest(bean)() },
          { resp -> unFollowUser.value = resp },
            error = { code, msg -> error(code, msg) }, complete = { complete() })
    }
    //取消关注好友
    fun unFollowFriends(bean: ReqUnFollowFriendsBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest({ UnFollowFriendsRequest(bean)() },
          { resp -> unFollowFriends.value = resp },
            error = { code, msg -> error(code, msg) }, complete = { complete() })
    }
    //用户行为信息
    fun otherUserAction(bean: ReqOtherActionBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        // The success payload arrives untyped here, so it is converted before publishing rather
        // than assigned directly.
        httpRequest({ otherUserActionRequest(bean) },
          { json ->
                try {
                    // The first conversion result is used only to test for emptiness.
                    val result = safeConvertList<FollowBeanRespData>(json)
                    if (result.isNotEmpty()) {
                        // toMutableList copies the converted list, so later edits by observers do
                        // not touch the parsed result.
                        otherAction.value = safeConvertList<FollowBeanRespData>(json).toMutableList()
                    }else{
                        // With an empty list otherAction keeps its previous value, and the
                        // caller's complete runs from inside the success handler.
                        complete()
                    }
                } catch (e: Exception) {
                    // 忽略异常
                }
            },
            error = { code, msg -> error(code, msg) }, complete = { complete() })
    }

    /**
     * Marked inline with a reified T so the TypeToken below can capture the real element type at
     * each call site.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            // Serialising first lets an already parsed object, such as a list of maps, be rebuilt
            // as typed objects.
            val json = Gson().toJson(any) // 将 Any 转换为 JSON 字符串
            val type = object : TypeToken<List<T>>() {}.type
            // If Gson returns null, for example when the input is null and serialises to "null",
            // the non-null assertion throws and the catch turns that into an empty list.
            Gson().fromJson<List<T>>(json, type)!! // 从 JSON 字符串转换为 List<T>
        } catch (e: Exception) {
            // Any parse or type mismatch also ends here, so callers see an empty list rather than
            // an exception.
            emptyList() // 返回空列表
        }
    }
    //</editor-fold>

    // <editor-fold desc="消息页面">
    fun messageBind(bean: ReqMessageBindBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest({ messageBindRequest(bean) },
          { resp -> messageBind.value = resp },
            error = { code, msg -> error(code, msg) }, complete = { complete() })
    }

    // </editor-fold>

    // <editor-fold desc="取消返关">
    //取消返关
    fun bakcFollow(bean: ReqFollowUserBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest({ bakcFollowRequest(bean) },
          { resp -> bakcFollow.value = resp },
            error = { code, msg -> error(code, msg) }, complete = { complete() })
    }
    // </editor-fold>


    // <editor-fold desc="视频列表">
    fun videoList(bean: RequestVideoListBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        // Mirrors otherUserAction, but publishes into videoList.
        httpRequest(
            { videoListRequest(bean) },
            { json ->
                try {
                    val result = safeConvertList<FollowBeanRespData>(json)
                    if (result.isNotEmpty()) {
                        videoList.value = safeConvertList<FollowBeanRespData>(json).toMutableList()
                    }else{
                        // With an empty page, videoList is left unchanged and complete is called
                        // directly.
                        complete()
                    }
                } catch (e: Exception) {
                    // 忽略异常
                }
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    // </editor-fold>
}
