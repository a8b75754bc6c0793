/*
 * Turns clicks reported by PublishDetailsAdpater into actions on PublishDetailsActivity. Most
 * handlers first store the clicked position in a matching activity field such as likeIndex or
 * followIndex, then build a request bean and pass it to the matching activity method. Post and
 * comment deletion run through two dialogs, a bottom sheet and then a confirm tip, both taken from
 * getInstance(), and only the tip's confirm acts. Comment text is typed in EditInputActivity and
 * posted from its completion callback.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.PublishDetailsAdpater
import com.evlalor.pettalk.bean.ReqDelCommentBean
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.dialog.DelBottomSheetDailog
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.UserOperation
import com.evlalor.pettalk.utils.event.EventBusUtil

class PublishDetailsAdapterClickListener(
    private val activity: PublishDetailsActivity,
    private val adapter: PublishDetailsAdpater
) : PublishDetailsAdpater.OnItemClickListener {
    override fun onItemClick(bean: FollowBeanRespData) {}

    /**
     * The title is set and the sheet shown before its listener is attached, all on the object
     * getInstance() returns; choosing delete opens the confirm tip, and only its confirm passes
     * postId to delPostById.
     */
    override fun onLongClickViewDelPost(postId: Int) {
        DelBottomSheetDailog.getInstance().setTitle(activity.getString(R.string.delPost))
        DelBottomSheetDailog.getInstance().show(activity.getSupportFragmentManager(), "DEL_POST")
        DelBottomSheetDailog.getInstance().setOnItemClickListener(object :
            DelBottomSheetDailog.OnItemClickListener {
            override fun deletePost() {
                DialogTip.getInstance().setContent(activity.getString(R.string.delPostConfirm))
                DialogTip.getInstance().show(activity.getSupportFragmentManager(), "DEL_POST")
                DialogTip.getInstance().setOnItemClickListener(object :
                    DialogTip.OnItemClickListener {
                    override fun confirm() {
                        activity.delPostById(postId)
                    }

                    override fun cancle() {

                    }
                })
            }
        })
    }

    /**
     * The position and likeFromItem flag are stored before like() is called; the bean carries
     * likeType and likeId, with its middle argument null.
     */
    override fun onLike(likeId: Int, position: Int, type: UserOperation, likeType: Int) {
        activity.likeIndex = position
        val req = LikeBeanReq(likeType, null, likeId)
        activity.likeFromItem = true
        activity.like(req)
    }

    /**
     * Same order as onLike: unLikeIndex and unLikeFromItem are set first, then unLike() gets a
     * bean holding only likeId.
     */
    override fun onUnLike(likeId: Int, position: Int, type: UserOperation) {
        activity.unLikeIndex = position
        val req = UnlikeBeanReq(likeId)
        activity.unLikeFromItem = true
        activity.unLike(req)
    }

    /**
     * Collect, uncollect, follow and unfollow share one shape: save the position in the matching
     * index field and pass a single-id bean to the activity; collect uses postId and follow uses
     * userId, while the undo calls take collectId or followId.
     */
    override fun onCollect(postId: Int, position: Int, type: UserOperation) {
        activity.collectIndex = position
        val bean = ReqCollectionBean(postId)
        activity.collect(bean)
    }

    override fun onUnCollect(collectId: Int, position: Int, type: UserOperation) {
        val bean = ReqUnCollectBean(collectId)
        activity.unCollectIndex = position
        activity.unCollect(bean)
    }

    override fun onFollow(userId: Int, position: Int, type: UserOperation) {
        val bean = ReqFollowUserBean(userId)
        activity.followIndex = position
        activity.followUser(bean)
    }

    override fun onUnFollow(followId: Int, position: Int, type: UserOperation) {
        val bean = ReqUnFollowUserBean(followId)
        activity.unFollowIndex = position
        activity.unFollowUser(bean)
    }

    //点击了评论按钮
    override fun onInputClike(postId: Int, position: Int, type: UserOperation) {
        // commentIndex is set before the editor opens; nothing is posted until EditInputActivity
        // reports completion, and then the typed content and this postId go to commentPost.
        activity.commentIndex = position
        EditInputActivity.start(activity, object : EditInputActivity.OnInputFinishListen {
            override fun onComplete(content: String) {
                LogHelper.d(content)
                val bean = ReqPublishCommentBean(1, content, postId, null)
                activity.commentPost(bean)
            }
        })
    }

    /**
     * Posts the row index and its bean as Event.SynchronizePastData for event bus subscribers.
     */
    override fun synchronizePastData(index: Int, bean: FollowBeanRespData) {
        EventBusUtil.getEventBus().post(Event.SynchronizePastData(index, bean))
    }

    /*
   *
   * index 对应的item的index
   * */
    override fun onLongClickViewDelComment(index: Int, bean: ReqCommentLv1, type: UserOperation) {
        // Same dialog sequence as post deletion, titled for comments; the confirm tip still uses
        // the DEL_POST tag.
        DelBottomSheetDailog.getInstance().setTitle(activity.getString(R.string.delComment))
        DelBottomSheetDailog.getInstance().show(activity.getSupportFragmentManager(), "DEL_COMMENT")
        DelBottomSheetDailog.getInstance().setOnItemClickListener(object :
            DelBottomSheetDailog.OnItemClickListener {
            override fun deletePost() {
                DialogTip.getInstance().setContent(activity.getString(R.string.delCommentConfirm))
                DialogTip.getInstance().show(activity.getSupportFragmentManager(), "DEL_POST")
                DialogTip.getInstance().setOnItemClickListener(object :
                    DialogTip.OnItemClickListener {

                    override fun confirm() {
                        // The adapter is told to treat row delIndex as a DELETE right after
                        // delComment() is called, without waiting on any result.
                        activity.delIndex = index
                        val delBean = ReqDelCommentBean(bean.id)
                        activity.delComment(delBean)
                        adapter.setNotifyItemChanged(
                            activity.delIndex,
                            false,
                            UserOperation.DELETE,
                            null
                        )
                    }

                    override fun cancle() {

                    }
                })
            }
        })
    }

    /**
     * Opens CommemtLv2Activity with this comment's id, total_comment and reply_user_id plus the
     * shared mPostId; its completion callback does nothing.
     */
    override fun onReple(index: Int, bean: ReqCommentLv1) {
        CommemtLv2Activity.start(
            activity,
            bean.id,
            bean.total_comment,
            PublishDetailsActivity.mPostId,
            bean.reply_user_id,
            object : CommemtLv2Activity.OnLv2CommentSuccess {
                override fun onComplete() {
                }
            })
    }

    /**
     * Asks the view model for the user's info with two empty callbacks.
     */
    override fun openOtherUserInfo(index: Int, userId: Int) {
        val bean = ReqOtherUserInfoBean(userId)
        activity.viewModel.otherUserInfo(
            bean,
            { _: Int, _: String -> },
            { })
    }

}
