/*
 * Backs a post details screen by fetching the post, its comments, a video list and another user's
 * profile, then publishing the results through LiveData that the UI observes. Each fetch method
 * passes httpRequest four lambdas in order: the service call, a success handler, an error handler
 * and a completion handler. The success handler writes to this ViewModel's LiveData. The error and
 * completion handlers forward to the caller's callbacks. The two list fetches first turn the raw
 * result into a typed list, and they publish only when that list is non-empty.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.RequestVideoListBean
import com.evlalor.pettalk.bean.commentList.ReqCommentListBean
import com.evlalor.pettalk.bean.commentList.RespCommentListBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.evlalor.pettalk.bean.postComment.ReqPostCommentBean
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson

class PostDetailsViewModel : ViewModel() {
    /**
     * Created lazily on first access and written only by the method of the same name, so observers
     * see the most recently fetched post.
     */
    val postDeatils: MutableLiveData<FollowBeanRespData> by lazy {
        MutableLiveData()
    }

    val videoList: MutableLiveData<MutableList<FollowBeanRespData>> by lazy {
        MutableLiveData()
    }

    val otherUserInfo: MutableLiveData<RespOtherUserInfoBean> by lazy {
        MutableLiveData()
    }
    fun postDeatils(
        bean: ReqPostDetailsBean,
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { NetRepository.getInstance().service.postDetails(bean) },
            {
                // LiveData.setValue must run on the main thread, so this handler relies on
                // httpRequest calling it there.
                this.postDeatils.value = it
            },
            { code: Int, msg: String ->
                error(code, msg)
            },
            {
                complete()
            }
        )
    }

    /**
     * Holds the second-level comment response exactly as the service returns it, with no
     * conversion.
     */
    val commentComment: MutableLiveData<RespCommentListBean> by lazy {
        MutableLiveData()
    }

    fun commentCommentList(
        bean: ReqCommentListBean,
        error: (errorCode: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {

        httpRequest(
            { NetRepository.getInstance().service.commentLv2List(bean) },
            {
                this.commentComment.value = it
            },
            { code: Int, msg: String ->
                error(code, msg)
            },
            {
                complete()
            }
        )

    }


    /**
     * Holds the converted first-level comments. It is replaced as a whole on each non-empty fetch.
     */
    val commentLv1: MutableLiveData<MutableList<ReqCommentLv1>> by lazy {
        MutableLiveData()
    }


    //获取一级评论列表
    fun getPostCommentListLv1(
        bean: ReqPostCommentBean,
        error: (errorCode: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { NetRepository.getInstance().service.commentLv1List(bean) },
            {
                // failures while handling the result are ignored
                try {
                    // An empty or unconvertible result publishes nothing and calls complete
                    // directly, so observers keep the previous list. For example, a page with zero
                    // comments leaves the old list in place.
                    if (safeConvertList<ReqCommentLv1>(it).toMutableList().isNotEmpty()) {
                        this.commentLv1.value = safeConvertList<ReqCommentLv1>(it).toMutableList()
                    } else {
                        complete()
                    }
                } catch (e: Exception) {
                }
            },
            { code: Int, msg: String ->
                error(code, msg)
            },
            {
                complete()
            }
        )
    }

    //获取视频列表
    fun videoList(
        bean: RequestVideoListBean,
        error: (errorCode: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { NetRepository.getInstance().service.videoList(bean) },
            {
                // failures while handling the result are ignored
                try {
                    // Same rule as the comment list: only a non-empty converted list replaces the
                    // current value.
                    if (safeConvertList<FollowBeanRespData>(it).toMutableList().isNotEmpty()) {
                        this.videoList.value = safeConvertList<FollowBeanRespData>(it).toMutableList()
                    } else {
                        complete()
                    }
                } catch (e: Exception) {
                }
            },
            { code: Int, msg: String ->
                error(code, msg)
            },
            {
                complete()
            }
        )
    }

    /**
     * Serializes the untyped result to JSON and parses it back as List<T>. For example, items that
     * arrive as generic maps come back as typed T objects. Because T is reified, the anonymous
     * TypeToken captures the real element type. Any parse failure yields an empty list, which the
     * callers treat as "nothing to publish".
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            val json = Gson().toJson(any)
            val type = object : TypeToken<List<T>>() {}.type
            Gson().fromJson<List<T>>(json, type)
        } catch (e: Exception) {
            emptyList()
        }
    }

    //------------------获取用户信息---------------------------------------------------------
    fun otherUserInfo(
        bean: ReqOtherUserInfoBean,
        error: (code: Int, msg: String) -> Unit,
        complete: () -> Unit
    ) {
        // Publishes the profile as received, with no emptiness check, unlike the list fetches.
        httpRequest(
            { NetRepository.getInstance().service.otherUserInfo(bean) },
            { this.otherUserInfo.value = it },
            { code: Int, msg: String ->
                error(code, msg)
            },
            {
                complete()
            }
        )
    }

}
