/*
 * Turns each user action on posts, comments and users into a network call through httpRequest and
 * publishes each successful response on its own LiveData field. Every action method takes a
 * request bean plus error and complete callbacks. The fetch lambda calls a request function, the
 * success lambda stores the result in the matching LiveData, and failures reach the caller only
 * through the error callback with a code and message. Screens observe the fields rather than
 * receiving results directly. The first-level comment list is the one result that is reshaped,
 * through a Gson round-trip, before it is published.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.ReqDelCommentBean
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.collection.RespCollectBean
import com.evlalor.pettalk.bean.collection.RespUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.comment.RespPublishCommentBean
import com.evlalor.pettalk.bean.commentList.ReqCommentListBean
import com.evlalor.pettalk.bean.commentList.RespCommentListBean
import com.evlalor.pettalk.bean.delPost.ReqDelPostBean
import com.evlalor.pettalk.bean.delPost.RespDelPostBean
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.like.LikeBeanResp
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.evlalor.pettalk.bean.postComment.ReqPostCommentBean
import com.evlalor.pettalk.bean.unlike.UnLikeBeanResp
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.net.httpRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LikeViewModel : ViewModel() {


    /**
     * Each LiveData is created on first access, so an unobserved action allocates nothing. Values
     * are assigned with value =, which LiveData only allows on the main thread, so httpRequest's
     * success lambda has to run there.
     */
    val like: MutableLiveData<LikeBeanResp> by lazy { MutableLiveData<LikeBeanResp>() }
    val unLike: MutableLiveData<UnLikeBeanResp> by lazy { MutableLiveData<UnLikeBeanResp>() }
    val collect: MutableLiveData<RespCollectBean> by lazy { MutableLiveData<RespCollectBean>() }
    val unCollect: MutableLiveData<RespUnCollectBean> by lazy { MutableLiveData<RespUnCollectBean>() }
    val comment: MutableLiveData<RespPublishCommentBean> by lazy { MutableLiveData<RespPublishCommentBean>() }
    val delPost: MutableLiveData<RespDelPostBean> by lazy { MutableLiveData<RespDelPostBean>() }
    /**
     * This field shares its response type with delPost but is a separate LiveData, so a
     * post-deletion observer never fires for a comment deletion.
     */
    val delComment: MutableLiveData<RespDelPostBean> by lazy { MutableLiveData<RespDelPostBean>() }
    val followUser: MutableLiveData<RespFollowUserBean> by lazy { MutableLiveData<RespFollowUserBean>() }
    val unFollowUser: MutableLiveData<RespUnFollowUserBean> by lazy { MutableLiveData<RespUnFollowUserBean>() }
    /**
     * This is filled only by getPostCommentListLv1, after the response has been converted into a
     * list of ReqCommentLv1.
     */
    val commentLv1: MutableLiveData<List<ReqCommentLv1>> by lazy { MutableLiveData<List<ReqCommentLv1>>() }
    val commentLv2: MutableLiveData<RespCommentListBean> by lazy { MutableLiveData<RespCommentListBean>() }
    val otherUserInfo: MutableLiveData<RespOtherUserInfoBean> by lazy { MutableLiveData<RespOtherUserInfoBean>() }

    fun like(bean: LikeBeanReq, error: (Int, String) -> Unit, complete: () -> Unit) {
        // The error and complete lambdas are forwarded unchanged, and only a successful result
        // touches the like field.
        httpRequest({ fetchLike(bean) }, { like.value = it }, { code, msg -> error(code, msg) }, { complete() })
    }

    fun unlike(bean: UnlikeBeanReq, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { unlikeRequest(bean) },
            { unLike.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    fun unCollection(
        bean: ReqUnCollectBean,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { unCollectionRequest(bean) },
            { unCollect.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    fun collection(bean: ReqCollectionBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { collectionRequest(bean) },
            { collect.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    fun publishComment(
        bean: ReqPublishCommentBean,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { publishCommentRequest(bean) },
            { comment.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }


    /**
     * The result lands in delComment, not delPost, even though both carry RespDelPostBean.
     */
    fun delComment(bean: ReqDelCommentBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { delCommentRequest(bean) },
            { delComment.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    fun delPost(bean: ReqDelPostBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { delPostRequest(bean) },
            { delPost.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    /**
     * followUser and unFollowUser publish to separate fields, so an observer of one does not see
     * the other's responses.
     */
    fun followUser(bean: ReqFollowUserBean, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { followUserRequest(bean) },
            { followUser.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    fun unFollowUser(
        bean: ReqUnFollowUserBean,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { unFollowUserRequest(bean) },
            { unFollowUser.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    fun getPostCommentListLv1(
        bean: ReqPostCommentBean,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { fetchCommentLv1(bean) },
            {
                // Any exception thrown during conversion or assignment is swallowed here, so it
                // neither reaches the error callback nor changes commentLv1.
                try {
                    val lastCommentList = safeConvertList<ReqCommentLv1>(it)
                    // An empty or unconvertible response returns early and keeps the previous
                    // list. For example, a response with zero items leaves observers holding the
                    // comments they already had, rather than an empty list.
                    if (lastCommentList.isNullOrEmpty()) {
                        return@httpRequest
                    }
                    val newCommentList = safeConvertList<ReqCommentLv1>(it)
                    // The list is published as a fresh mutable copy, so it is never the same
                    // instance that Gson produced.
                    commentLv1.value = newCommentList.toMutableList()
                } catch (e: Exception) {
                }
            },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    /**
     * This method serializes any value to JSON and parses it back as List<T>. It must be inline
     * and reified so that the TypeToken keeps T as the element type and Gson builds real T
     * objects. For example, a null input becomes the text null, fromJson returns null, the !!
     * throws, and the catch returns emptyList(). A non-array JSON value fails parsing and also
     * gives an empty list.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> = try {
        val type: Type = object : TypeToken<List<T>>() {}.type
        Gson().fromJson<List<T>>(Gson().toJson(any), type)!!
    } catch (e: Exception) {
        emptyList()
    }

    fun getPostCommentListLv2(
        bean: ReqCommentListBean,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        // The second-level list is published as received, without the conversion used for the
        // first level.
        httpRequest(
            { fetchCommentLv2(bean) },
            { commentLv2.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    fun otherUserInfo(
        bean: ReqOtherUserInfoBean,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        // Another user's profile response is published to otherUserInfo, and any failure goes only
        // to the error callback.
        httpRequest(
            { otherUserInfoRequest(bean) },
            { otherUserInfo.value = it },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }
}
