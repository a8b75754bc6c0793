/*
 * Turns item events from the video list adapter into calls on TikTokActivity. Each like, collect,
 * follow, share or comment action stores the row position in a field on the activity, builds a
 * request bean and calls the matching activity method. Long-press deletion goes through a bottom
 * sheet and two confirmation dialogs, all reached through getInstance(), before delPostById runs.
 * Paging sets the load-more flag and the next page on the activity before fetching. After a
 * first-level comment succeeds, it updates the shared counter, the adapter and the visible count
 * text directly.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.TikTokVideoAdpater
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.dialog.DelBottomSheetDailog
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation

/**
 * Keeps the activity whose fields and methods every handler drives, and the adapter that is told
 * to refresh a row after a comment succeeds.
 */
class TikTokVideoItemClickListener constructor(private val activity: TikTokActivity, private val mAdpater: TikTokVideoAdpater) : TikTokVideoAdpater.OnItemClickListener {
    /**
     * Deleting takes three taps: the sheet's deletePost, a first confirm showing the
     * delPostConfirm text, then a second confirm showing the delComment text; only that second
     * confirm calls delPostById with the long-pressed postId.
     */
    override fun onLongClickView(postId: Int) {
        DelBottomSheetDailog.Companion.getInstance().show(activity.getSupportFragmentManager(), "DEL")
        DelBottomSheetDailog.Companion.getInstance().setOnItemClickListener(object : DelBottomSheetDailog.OnItemClickListener {
            override fun deletePost() {
                var stringBuilder: String = activity.getString(R.string.delPostConfirm)
                DialogTip.Companion.getInstance().setContent(stringBuilder)
                DialogTip.Companion.getInstance().show(activity.getSupportFragmentManager(), "DEL_POST")
                DialogTip.Companion.getInstance()
                    .setOnItemClickListener(object : DialogTip.OnItemClickListener {
                        override fun confirm() {
                            var stringBuilder: String = activity.getString(R.string.delComment)
                            DialogTip.Companion.getInstance().setContent(stringBuilder)
                            DialogTip.Companion.getInstance().show(activity.getSupportFragmentManager(), "DEL_POST")
                            DialogTip.Companion.getInstance()
                                .setOnItemClickListener(object : DialogTip.OnItemClickListener {
                                    override fun confirm() {
                                        activity.delPostById(postId)
                                    }

                                    // Cancelling the second prompt sends no delete request.
                                    override fun cancle() {
                                    }
                                })
                        }

                        // Cancelling the first prompt stops the flow before the second prompt is
                        // shown.
                        override fun cancle() {
                        }
                    })
            }
        })
    }

    /**
     * Stores the tapped position on the activity before the request, so the row lives in shared
     * activity state rather than in the bean; a second like sent quickly overwrites likeIndex.
     */
    override fun onLike(likeId: Int, position: Int, type: UserOperation) {
        activity.likeIndex = position
        val likeBeanReq: LikeBeanReq = LikeBeanReq(1, likeId, null)
        activity.like(likeBeanReq)
    }

    /**
     * Same pattern as liking: unLikeIndex is set before unLike is called with the id wrapped in a
     * request.
     */
    override fun onUnLike(likeId: Int, position: Int, type: UserOperation) {
        activity.unLikeIndex = position
        val unlikePost: UnlikeBeanReq = UnlikeBeanReq(likeId)
        activity.unLike(unlikePost)
    }

    /**
     * Records collectIndex first, then sends a collection request for this postId.
     */
    override fun onCollect(postId: Int, position: Int, type: UserOperation) {
        activity.collectIndex = position
        val collection: ReqCollectionBean = ReqCollectionBean(postId)
        activity.collect(collection)
    }

    /**
     * Unlike collecting, this takes the collect record's id, not the post id.
     */
    override fun onUnCollect(collectId: Int, position: Int, type: UserOperation) {
        val unCollection: ReqUnCollectBean = ReqUnCollectBean(collectId)
        activity.unCollectIndex = position
        activity.unCollect(unCollection)
    }

    /**
     * Opens the input screen; a comment is posted only when onComplete delivers text, using the
     * postId captured here and the commentIndex set beforehand.
     */
    override fun onInputClike(postId: Int, position: Int) {
        activity.commentIndex = position
        EditInputActivity.Companion.start(activity as Activity, object : EditInputActivity.OnInputFinishListen {
            override fun onComplete(content: String) {
                val comment: ReqPublishCommentBean = ReqPublishCommentBean(1, content, postId, null)
                activity.commentPost(comment)
            }
        })
    }

    /**
     * Follows by user id, whereas unfollowing below takes the follow record's id.
     */
    override fun onFollow(userId: Int, position: Int, type: UserOperation) {
        val followUser: ReqFollowUserBean = ReqFollowUserBean(userId)
        activity.followIndex = position
        activity.followUser(followUser)
    }

    override fun onUnFollow(followId: Int, position: Int, type: UserOperation) {
        val beanReq: ReqUnFollowUserBean = ReqUnFollowUserBean(followId)
        activity.unFollowIndex = position
        activity.unFollowUser(beanReq)
    }

    /**
     * Opens the first-level comment screen with the post id and its current comment total.
     */
    override fun showCommentLv1(bean: FollowBeanRespData, position: Int, type: UserOperation) {
        CommemtLv1Activity.Companion.start(activity as Activity, bean.id, bean.total_comment, object : CommemtLv1Activity.OnLv1CommentSuccess {
            // On success, raises the static commentNumber by one and marks the row changed for the
            // COMMENT operation before repainting the count text.
            override fun onComplete() {
                TikTokActivity.commentNumber = TikTokActivity.commentNumber + 1
                mAdpater.setNotifyItemChanged(position, true, UserOperation.COMMENT, null)
                // Reads the first attached child of the list, not a child found by position;
                // mRecyclerView must be non-null and that child's tag must be a VideoItemView, or
                // this throws.
                val ll = activity.mRecyclerView!!.getChildAt(0)
                var tvVideCommentCount: TextView = (ll.getTag() as TikTokVideoAdpater.VideoItemView).binding.tvVideCommentCount
                var str: String
                // A total above zero is shown as a number, e.g. 3 shows "3"; at 0 or below, the
                // comment label text is shown instead.
                if (TikTokActivity.videoListData[position].total_comment > 0) {
                    str = TikTokActivity.videoListData[position].total_comment.toString()
                } else {
                    str = TikTokActivity.activity.getString(R.string.comment)
                }
                tvVideCommentCount.text = str
            }
        })
    }

    override fun onCommentLike() {
        ToastUtil.showShort(activity as Context, "视频二级评论点赞")
    }

    /**
     * shareIndex is set before shareClick so the row position is on the activity when sharing
     * runs.
     */
    override fun onShare(position: Int, bean: FollowBeanRespData) {
        activity.shareIndex = position
        activity.shareClick(bean)
    }

    /**
     * Shows only a short toast; no data is loaded or refreshed here, nor in onRefresh.
     */
    override fun onLoadMore() {
        ToastUtil.showShort(activity as Context, "视频加载更多")
    }

    override fun onRefresh() {
        ToastUtil.showShort(activity as Context, "视频下拉刷新")
    }

    /**
     * Requests the next page: with videoPage at 1, getVideoList runs for page 2, with
     * isVideoLoadMore true and commentLimit reset to 20.
     */
    override fun onNextData2LoadData() {
        activity.isVideoLoadMore = true
        activity.videoPage = activity.videoPage + 1
        activity.commentLimit = 20
        activity.getVideoList()
    }

    /**
     * The result and completion go to the OpenUserInfoResultCallback and OpenUserInfoDoneCallback
     * singletons, whose invoke methods do nothing.
     */
    override fun openOtherUserInfo(index: Int, userId: Int) {
        val userInfoReq: ReqOtherUserInfoBean = ReqOtherUserInfoBean(userId)
        activity.viewModel.otherUserInfo(userInfoReq, OpenUserInfoResultCallback, OpenUserInfoDoneCallback)
    }

    override fun synchronizePastData(index: Int, bean: FollowBeanRespData) {
    }
}
