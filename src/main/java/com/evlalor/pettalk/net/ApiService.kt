/*
 * Declares, as a Retrofit service interface, the backend HTTP calls the app makes: phone
 * verification and login, user and pet profiles, posts and comments, follows, chat groups and
 * messages, regions and addresses, and the points-goods shop with its orders. Each method is a
 * suspend function, so a coroutine caller waits for the reply and receives it already parsed,
 * mostly inside the BaseRespone wrapper. A request goes out either as one serialized @Body object
 * or, under @FormUrlEncoded, as named @Field form values. Nothing here holds state; the base URL,
 * converter and client all come from whatever Retrofit instance builds the service.
 */
package com.evlalor.pettalk.net

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.ReqDelCommentBean
import com.evlalor.pettalk.bean.ReqShareUrlBean
import com.evlalor.pettalk.bean.ReqUnFriendBean
import com.evlalor.pettalk.bean.RequestVideoListBean
import com.evlalor.pettalk.bean.RespBackFollowBean
import com.evlalor.pettalk.bean.RespShareUrlBean
import com.evlalor.pettalk.bean.VerificationCode.ReqMessageCodeBean
import com.evlalor.pettalk.bean.VerificationCode.RespMessageCodeBean
import com.evlalor.pettalk.bean.action.ReqActionBean
import com.evlalor.pettalk.bean.address.AddAddressResp
import com.evlalor.pettalk.bean.address.AddressReq
import com.evlalor.pettalk.bean.address.Region
import com.evlalor.pettalk.bean.bookList.ReqBookListBean
import com.evlalor.pettalk.bean.bookList.RespBookListBean
import com.evlalor.pettalk.bean.breedList.ReqBreedListBean
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.collection.RespCollectBean
import com.evlalor.pettalk.bean.collection.RespUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.comment.RespPublishCommentBean
import com.evlalor.pettalk.bean.commentList.ReqCommentListBean
import com.evlalor.pettalk.bean.commentList.RespCommentListBean
import com.evlalor.pettalk.bean.dePet.ReqDelPetBean
import com.evlalor.pettalk.bean.dePet.RespDelPetBean
import com.evlalor.pettalk.bean.delPost.ReqDelPostBean
import com.evlalor.pettalk.bean.delPost.RespDelPostBean
import com.evlalor.pettalk.bean.feedBack.ReqFeedBackBean
import com.evlalor.pettalk.bean.feedBack.ReqSystemAricleBean
import com.evlalor.pettalk.bean.feedBack.RespFeedBackBean
import com.evlalor.pettalk.bean.feedBack.RespSystemArticleBean
import com.evlalor.pettalk.bean.feedBack.RespUpDataAppBean
import com.evlalor.pettalk.bean.follow.FollowBeanReq
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespFollowUserBean
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.goodsList.GoodsListReq
import com.evlalor.pettalk.bean.groupList.ReqGroupListBean
import com.evlalor.pettalk.bean.groupList.RespGroupListBean
import com.evlalor.pettalk.bean.im.ReqBookGroupBean
import com.evlalor.pettalk.bean.im.ReqCreateGroupBean
import com.evlalor.pettalk.bean.im.ReqGroupDisBandBean
import com.evlalor.pettalk.bean.im.ReqGroupLogoutBean
import com.evlalor.pettalk.bean.im.ReqMemberListBean
import com.evlalor.pettalk.bean.im.RespCreateGroupBean
import com.evlalor.pettalk.bean.im.RespGroupLogoutBean
import com.evlalor.pettalk.bean.im.RespMemberListBean
import com.evlalor.pettalk.bean.integralList.ReqIntegralListBean
import com.evlalor.pettalk.bean.integralRule.RespInteralRule
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.like.LikeBeanResp
import com.evlalor.pettalk.bean.login.ReqBindPhoneBean
import com.evlalor.pettalk.bean.login.ReqCheckCodeBean
import com.evlalor.pettalk.bean.login.ReqLoginBean
import com.evlalor.pettalk.bean.login.ReqSaveNewPhoneBean
import com.evlalor.pettalk.bean.login.ReqThridLoginBean
import com.evlalor.pettalk.bean.login.ReqUnBindThirdBean
import com.evlalor.pettalk.bean.login.RespBindThirdBean
import com.evlalor.pettalk.bean.login.RespLoginBean
import com.evlalor.pettalk.bean.login.RespLogouSuccessBean
import com.evlalor.pettalk.bean.login.RespThridLoginBean
import com.evlalor.pettalk.bean.login.RespUnBindThirdBean
import com.evlalor.pettalk.bean.login.RespUserSendBean
import com.evlalor.pettalk.bean.messageBind.ReqMessageBindBean
import com.evlalor.pettalk.bean.messageBind.RespMessageBindBean
import com.evlalor.pettalk.bean.messageList.ReqMessageListBean
import com.evlalor.pettalk.bean.messageNumber.RespMessageNumber
import com.evlalor.pettalk.bean.mine.ReqSavePetInfoBean
import com.evlalor.pettalk.bean.mine.ReqUpDataUserInfoBean
import com.evlalor.pettalk.bean.mine.RespSavePetInfoBean
import com.evlalor.pettalk.bean.mine.RespSetInfoBean
import com.evlalor.pettalk.bean.mine.RespUpDataInfoBean
import com.evlalor.pettalk.bean.myPetList.ReqMyPetListBean
import com.evlalor.pettalk.bean.order.Order
import com.evlalor.pettalk.bean.order.OrderCommentBean
import com.evlalor.pettalk.bean.order.SubmitOrderResp
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherActionBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.bean.petList.ReqPetListBean
import com.evlalor.pettalk.bean.petList.RespPetListBean
import com.evlalor.pettalk.bean.postComment.ReqPostCommentBean
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.bean.postList.PostListReq
import com.evlalor.pettalk.bean.publish.ReqPublishBean
import com.evlalor.pettalk.bean.publish.RespPublishData
import com.evlalor.pettalk.bean.report.ReqRepostBean
import com.evlalor.pettalk.bean.signList.RespSignBean
import com.evlalor.pettalk.bean.signList.RespSignListBean
import com.evlalor.pettalk.bean.systemMessage.ReqSystemMessageListBean
import com.evlalor.pettalk.bean.unFriends.ReqUnFollowFriendsBean
import com.evlalor.pettalk.bean.unFriends.RespUnFollowFriendsBean
import com.evlalor.pettalk.bean.unlike.UnLikeBeanResp
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.bean.userInfo.RespUserInfoBean
import com.evlalor.pettalk.bean.videoList.ReqShareCallBackBean

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import unnamed.GoodsDetailBeanResp

/**
 * Retrofit generates the implementation of these signatures at runtime. For a suspend method whose
 * return type is a plain body rather than a Response, a non-2xx status is thrown to the caller as
 * an exception instead of being returned as a value, so every call site must catch failures
 * itself.
 */
interface ApiService {
    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance, as do
     * all paths here except unlike.
     */
    @POST("api/auth/send")
    suspend fun getMessageCode(@Body reqMessageBean: ReqMessageCodeBean): BaseRespone<RespMessageCodeBean>

    /**
     * The reply is read into RespUnFollowUserBean, the type also used by saveNewPhone, userCancel,
     * reportPost, unFollowUser, createShareCallBack and unFriend, so a change to that class
     * changes how all of these replies parse.
     */
    @POST("api/user/checkCode")
    suspend fun checkCode(@Body reqMessageBean: ReqCheckCodeBean): BaseRespone<RespUnFollowUserBean>

    @POST("api/user/savePhone")
    suspend fun saveNewPhone(@Body reqMessageBean: ReqSaveNewPhoneBean): BaseRespone<RespUnFollowUserBean>

    /**
     * RespLoginBean is also the reply type of thirdLoginBindPhone and isBindPhone, so both login
     * routes yield the same shape of result.
     */
    @POST("api/auth/login")
    suspend fun login(@Body reqLoginBean: ReqLoginBean): BaseRespone<RespLoginBean>

    @POST("api/system/article")
    suspend fun systemArticle(@Body reqSystemAricleBean: ReqSystemAricleBean): BaseRespone<RespSystemArticleBean>

    @POST("api/system/feedback")
    suspend fun feedBack(@Body reqFeedBackBean: ReqFeedBackBean): BaseRespone<RespFeedBackBean>

    /**
     * This method and the other ones without parameters send no caller-supplied content; whatever
     * identifies the user or app is not passed through this interface.
     */
    @POST("api/system/version")
    suspend fun upDataApp(): BaseRespone<RespUpDataAppBean>

    @POST("api/user/logout")
    suspend fun logout(): BaseRespone<RespLogouSuccessBean>

    /**
     * Shares the reply type of checkCode rather than having its own.
     */
    @POST("api/user/cancel")
    suspend fun userCancel(): BaseRespone<RespUnFollowUserBean>


    @POST("api/user/info")
    suspend fun getUserInfo(): BaseRespone<RespUserInfoBean>

    @POST("api/user/save")
    suspend fun upDataUserInfo(@Body reqUpDataUserInfoBean: ReqUpDataUserInfoBean): BaseRespone<RespUpDataInfoBean>

    @POST("api/pet/save")
    suspend fun saveInfo(@Body reqSetPetInfo: ReqSavePetInfoBean): BaseRespone<RespSavePetInfoBean>

    /**
     * With BaseRespone<Any> the data field has no static type, so each caller decides how to read
     * it; the same holds for every other call declared with Any.
     */
    @POST("api/pet/myList")
    suspend fun getMyPetList(@Body reqMyPetListBean: ReqMyPetListBean): BaseRespone<Any>

    @POST("api/pet/set")
    suspend fun getSetInfo(): BaseRespone<RespSetInfoBean>

    /**
     * Returns untyped data, like the video, message and goods lists.
     */
    @POST("api/post/list")
    suspend fun postList(@Body postListReq: PostListReq): BaseRespone<Any>

    /**
     * Paired with unlike; the two calls use separate request and reply types.
     */
    @POST("api/post/like")
    suspend fun like(@Body likeBeanReq: LikeBeanReq): BaseRespone<LikeBeanResp>

    /**
     * Unlike every other path here, this one starts with a slash, so Retrofit resolves it against
     * the host root and drops any path segment the base URL carries.
     */
    @POST("/api/post/unLike")
    suspend fun unlike(@Body unlikeBeanReq: UnlikeBeanReq): BaseRespone<UnLikeBeanResp>

    /**
     * Same request bean as getPetBreed, but a different path and a wrapped, untyped reply.
     */
    @POST("api/pet/list")
    suspend fun getPetList(@Body reqPetListBean: ReqPetListBean): BaseRespone<Any>

    /**
     * Posts to the same URL as getBreedList, but the whole response body is parsed straight into
     * RespPetListBean with no BaseRespone wrapper around it.
     */
    @POST("api/pet/breed")
    suspend fun getPetBreed(@Body reqPetListBean: ReqPetListBean): RespPetListBean

    /**
     * Lives under the post path, separate from followUser under the user path; the reply is
     * untyped.
     */
    @POST("api/post/follow")
    suspend fun follow(@Body followBeanReq: FollowBeanReq): BaseRespone<Any>

    /**
     * Returns the first level of comments on a post, while commentLv2List reads the nested replies
     * under a comment from a different path.
     */
    @POST("api/post/comment")
    suspend fun commentLv1List(@Body reqPostCommentBean: ReqPostCommentBean): BaseRespone<Any>

    /**
     * Nested replies come back typed as RespCommentListBean, unlike the first level.
     */
    @POST("api/comment/list")
    suspend fun commentLv2List(@Body reqCommentListBean: ReqCommentListBean): BaseRespone<RespCommentListBean>

    /**
     * The post detail is parsed into FollowBeanRespData, the data type from the follow package.
     */
    @POST("api/post/info")
    suspend fun postDetails(@Body reqPostDetailsBean: ReqPostDetailsBean): BaseRespone<FollowBeanRespData>

    /**
     * Adding and removing a collection use separate paths and separate request and reply beans.
     */
    @POST("api/post/collection")
    suspend fun collection(@Body reqCollectionBean: ReqCollectionBean): BaseRespone<RespCollectBean>

    @POST("api/user/integralList")
    suspend fun integralList(@Body reqIntegralListBean: ReqIntegralListBean): BaseRespone<Any>

    /**
     * Takes no body; the rule data comes back as RespInteralRule.
     */
    @POST("api/user/integralRule")
    suspend fun integralRule(): BaseRespone<RespInteralRule>

    /**
     * Reverses collection for the same post.
     */
    @POST("api/post/unCollection")
    suspend fun unCollection(@Body reqUnCollectBean: ReqUnCollectBean): BaseRespone<RespUnCollectBean>

    /**
     * Same URL as getPetBreed, but this method expects the reply wrapped in BaseRespone and leaves
     * its data untyped.
     */
    @POST("api/pet/breed")
    suspend fun getBreedList(@Body reqBreedListBean: ReqBreedListBean): BaseRespone<Any>

    @POST("api/message/list")
    suspend fun messageList(@Body reqMessageListBean: ReqMessageListBean): BaseRespone<Any>

    /**
     * The group list is typed, while messageList above returns untyped data.
     */
    @POST("api/group/list")
    suspend fun groupList(@Body reqGroupListBean: ReqGroupListBean): BaseRespone<RespGroupListBean>

    @POST("api/message/bind")
    suspend fun messageBind(@Body reqMessageBindBean: ReqMessageBindBean): BaseRespone<RespMessageBindBean>

    @POST("api/message/book")
    suspend fun bookList(@Body reqBookListBean: ReqBookListBean): BaseRespone<RespBookListBean>

    /**
     * The report body carries the choice made from reportContentList.
     */
    @POST("api/post/report")
    suspend fun reportPost(@Body reportBean: ReqRepostBean): BaseRespone<RespUnFollowUserBean>

    /**
     * Takes no body and returns untyped data.
     */
    @POST("api/post/reportList")
    suspend fun reportContentList(): BaseRespone<Any>

    /**
     * Group creation returns RespCreateGroupBean; the other group calls below act on an existing
     * group.
     */
    @POST("api/group/create")
    suspend fun createGroup(@Body createGroupBean: ReqCreateGroupBean): BaseRespone<RespCreateGroupBean>

    @POST("api/group/book")
    suspend fun bookGroup(@Body bookBean: ReqBookGroupBean): BaseRespone<Any>

    /**
     * groupDisBand and groupLogout parse their replies into the same RespGroupLogoutBean.
     */
    @POST("api/group/disband")
    suspend fun groupDisBand(@Body groupDisBandBean: ReqGroupDisBandBean): BaseRespone<RespGroupLogoutBean>

    @POST("api/group/logout")
    suspend fun groupLogout(@Body groupLogoutBean: ReqGroupLogoutBean): BaseRespone<RespGroupLogoutBean>

    /**
     * The member list is typed as RespMemberListBean.
     */
    @POST("api/group/memberList")
    suspend fun groupMemberList(@Body memberBean: ReqMemberListBean): BaseRespone<RespMemberListBean>

    @POST("api/post/publish")
    suspend fun publish(@Body publishBean: ReqPublishBean): BaseRespone<RespPublishData>

    /**
     * Deleting a comment reuses RespDelPostBean, the reply type of deletePost.
     */
    @POST("api/comment/delete")
    suspend fun deleteComment(@Body delBean: ReqDelCommentBean): BaseRespone<RespDelPostBean>

    @POST("api/post/delete")
    suspend fun deletePost(@Body deletePostBean: ReqDelPostBean): BaseRespone<RespDelPostBean>

    @POST("api/comment/publish")
    suspend fun publishComment(@Body publishCommentBean: ReqPublishCommentBean): BaseRespone<RespPublishCommentBean>

    /**
     * Follow and unfollow each have their own request bean.
     */
    @POST("api/user/follow")
    suspend fun followUser(@Body followUserBean: ReqFollowUserBean): BaseRespone<RespFollowUserBean>

    @POST("api/user/unFollow")
    suspend fun unFollowUser(@Body unFollowUserBean: ReqUnFollowUserBean): BaseRespone<RespUnFollowUserBean>

    /**
     * Reuses ReqFollowUserBean from followUser, so both calls send the same request shape to
     * different paths.
     */
    @POST("api/user/backFollow")
    suspend fun backFollow(@Body backFollowBean: ReqFollowUserBean): BaseRespone<RespBackFollowBean>

    /**
     * Posts to the same URL as unFriend, but with ReqUnFollowFriendsBean and a
     * RespUnFollowFriendsBean reply; the two methods differ only in the types they send and parse.
     */
    @POST("api/user/unFriend")
    suspend fun unFollowFriends(@Body delPostBean: ReqUnFollowFriendsBean): BaseRespone<RespUnFollowFriendsBean>

    /**
     * Asks the server for a short share link; createShareCallBack reports a completed share
     * separately.
     */
    @POST("api/post/short")
    suspend fun createShareUrl(@Body createShareUrlBean: ReqShareUrlBean): BaseRespone<RespShareUrlBean>

    @POST("api/user/other")
    suspend fun otherUserInfo(@Body otherUserInfoBean: ReqOtherUserInfoBean): BaseRespone<RespOtherUserInfoBean>

    @POST("api/post/share")
    suspend fun createShareCallBack(@Body shareCallBackBean: ReqShareCallBackBean): BaseRespone<RespUnFollowUserBean>

    /**
     * Returns untyped data.
     */
    @POST("api/post/video")
    suspend fun videoList(@Body videoListBean: RequestVideoListBean): BaseRespone<Any>

    /**
     * Takes no body; the reply parses into RespUserSendBean.
     */
    @POST("api/user/send")
    suspend fun userSend(): BaseRespone<RespUserSendBean>

    @POST("api/pet/delete")
    suspend fun delPet(@Body reqDelPetBean: ReqDelPetBean): BaseRespone<RespDelPetBean>

    @POST("api/message/systemList")
    suspend fun systemMessageList(@Body systemMessageListBean: ReqSystemMessageListBean): BaseRespone<Any>

    /**
     * Takes no body and returns typed counts as RespMessageNumber.
     */
    @POST("api/message/number")
    suspend fun messageNumber(): BaseRespone<RespMessageNumber>

    /**
     * otherUserAction and userAction differ in request bean and path; both replies are untyped.
     */
    @POST("api/user/otherAction")
    suspend fun otherUserAction(@Body actionBean: ReqOtherActionBean): BaseRespone<Any>

    @POST("api/user/action")
    suspend fun userAction(@Body actionBean: ReqActionBean): BaseRespone<Any>

    /**
     * signList and sign take no body and parse into different types.
     */
    @POST("api/user/signList")
    suspend fun signList(): BaseRespone<RespSignListBean>

    @POST("api/user/sign")
    suspend fun sign(): BaseRespone<RespSignBean>

    /**
     * Same path as unFollowFriends but sends ReqUnFriendBean and reads the reply into
     * RespUnFollowUserBean.
     */
    @POST("api/user/unFriend")
    suspend fun unFriend(@Body delPostBean: ReqUnFriendBean): BaseRespone<RespUnFollowUserBean>

    /**
     * Top of the region chain: a province id picked from this list feeds getCity, whose city id
     * then feeds getDistrict, and every level parses into the same Region list.
     */
    @POST("api/system/province")
    suspend fun getProvince(): BaseRespone<List<Region>>

    /**
     * The id goes out as a form field; a null value is left out of the form entirely, so passing
     * null sends the request with no id.
     */
    @FormUrlEncoded
    @POST("api/system/city")
    suspend fun getCity(
        @Field("id") provinceId: Int?
    ): BaseRespone<List<Region>>

    /**
     * Same form-field and null handling as getCity, keyed by a city id.
     */
    @FormUrlEncoded
    @POST("api/system/area")
    suspend fun getDistrict(
        @Field("id") cityId: Int?
    ): BaseRespone<List<Region>>

    /**
     * Both paging values are non-null Ints, so page and limit are always present in the form.
     */
    @FormUrlEncoded
    @POST("api/user/addressList")
    suspend fun getAddressList(
        @Field("page") page: Int,
        @Field("limit") pageSize: Int
    ): BaseRespone<Any>

    /**
     * ReqThridLoginBean is also the body of bindThirdAccount, so signing in with a third-party
     * account and linking one to the current user send the same shape.
     */
    @POST("api/auth/thirdLogin")
    suspend fun thirdLogin(
        @Body thridLoginBean: ReqThridLoginBean
    ): BaseRespone<RespThridLoginBean>

    /**
     * thirdLoginBindPhone and isBindPhone take the same request bean and return the same login
     * reply, differing only in path.
     */
    @POST("api/auth/thirdLoginBindPhone")
    suspend fun thirdLoginBindPhone(@Body reqBindPhoneBean: ReqBindPhoneBean): BaseRespone<RespLoginBean>

    @POST("api/auth/isBindPhone")
    suspend fun isBindPhone(@Body reqBindPhoneBean: ReqBindPhoneBean): BaseRespone<RespLoginBean>

    /**
     * Links a third-party account to the signed-in user using the request type of thirdLogin.
     */
    @POST("api/user/bindThirdAccount")
    suspend fun bindThirdAccount(
        @Body reqBindThridBean: ReqThridLoginBean
    ): BaseRespone<RespBindThirdBean>

    /**
     * Undoes bindThirdAccount with its own request and reply beans.
     */
    @POST("api/user/unBindThirdAccount")
    suspend fun unBindThirdAccount(
        @Body reqUnBindThridBean: ReqUnBindThirdBean
    ): BaseRespone<RespUnBindThirdBean>

    /**
     * The goods list takes a JSON body, while most of the shop calls that follow send form fields.
     */
    @POST("api/integralGoods/list")
    suspend fun goodsList(@Body pageReq: GoodsListReq): BaseRespone<Any>

    /**
     * The goods id travels as the form field goods_id; since the parameter is a non-null Int, the
     * field is always sent.
     */
    @FormUrlEncoded
    @POST("api/integralGoods/info")
    suspend fun goodsDetail(
        @Field("goods_id") id: Int
    ): BaseRespone<GoodsDetailBeanResp>

    /**
     * 新增地址、编辑地址
     */
    @POST("api/user/saveAddress")
    suspend fun editAddress(@Body addressReq: AddressReq): BaseRespone<AddAddressResp>

    /**
     * 查看订单
     */
    @FormUrlEncoded
    @POST("api/integralGoods/orderInfo")
    suspend fun getOrderInfo(
        @Field("order_id") order_id: Int
    ): BaseRespone<Order>

    /**
     * 商品评价
     */
    @POST("api/integralGoods/commentOrder")
    suspend fun commentOrder(@Body commentOrderReq: OrderCommentBean): BaseRespone<Any>

    /**
     * 订单评价列表
     */
    @FormUrlEncoded
    @POST("api/integralGoods/orderCommentList")
    suspend fun getCommentList(
        @Field("comment_type") order_status: Int?,
        @Field("goods_id") goods_id: Int?,
        @Field("page") page: Int?,
        @Field("limit") pageSize: Int?,
    ): BaseRespone<Any>

    /**
     * 退款原因列表
     */
    @POST("api/integralGoods/refundReasonList")
    suspend fun refundReason(): BaseRespone<Any>

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("api/integralGoods/refundOrder")
    suspend fun orderRefund(
        @Field("order_id") order_id: Int?,
        @Field("reason_id") reason_id: Int?,
    ): BaseRespone<Any>

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("api/integralGoods/createOrder")
    suspend fun submitOrder(
        @Field("item_id") item_id: Int,
        @Field("quantity") quantity: Int,
        @Field("address_id") address_id: Int
    ): BaseRespone<SubmitOrderResp>

    /**
     * 收货
     */
    @FormUrlEncoded
    @POST("api/integralGoods/confirmOrder")
    suspend fun confirmOrder(
        @Field("order_id") order_id: Int?,
    ): BaseRespone<Any>

    /**
     * 兑换
     */
    @FormUrlEncoded
    @POST("api/integralGoods/submitOrder")
    suspend fun exchange(
        @Field("order_id") order_id: Int?,
        @Field("pay_way") pay_way: Int?,
    ): BaseRespone<Any>

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("api/user/deleteAddress")
    suspend fun deleteAddress(
        @Field("address_id") address_id: Int?
    ): BaseRespone<Any>

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("api/integralGoods/orderList")
    suspend fun getOrderList(
        @Field("order_status") order_status: Int?,
        @Field("keyword") keyword: String,
        @Field("page") page: Int?,
        @Field("limit") pageSize: Int?,
    ): BaseRespone<Any>

}
