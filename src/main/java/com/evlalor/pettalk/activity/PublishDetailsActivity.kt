/*
 * Shows one image post with its media banner and a paged list of first-level comments, and lets
 * the user like, collect, comment on, follow, share and delete from the same screen. start stores
 * the post id, list position and caller tag in companion fields before launching, so the activity
 * reads its input from that shared state rather than from the Intent. initView requests the
 * details; the details observer fills the counters and banner and then requests comments, whose
 * observer hands post and comments to the adapter. Like and collect update the view first and undo
 * the change in the request's failure callback, while success observers post events so the
 * caller's list can sync.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.PublishDetailsAdpater
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.ReqDelCommentBean
import com.evlalor.pettalk.bean.ReqShareUrlBean
import com.evlalor.pettalk.bean.ShareBean
import com.evlalor.pettalk.bean.banner.BannerInfo
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.commentList.ReqCommentListBean
import com.evlalor.pettalk.bean.delPost.ReqDelPostBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.evlalor.pettalk.bean.postComment.ReqPostCommentBean
import com.evlalor.pettalk.bean.postComment.SecondComment
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.bean.videoList.ReqShareCallBackBean
import com.evlalor.pettalk.databinding.ActivityPublishDetailsBinding
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.dialog.Lv2CommentDialog
import com.evlalor.pettalk.dialog.ShareBottomSheetDialog
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.model.PostDetailsViewModel
import com.evlalor.pettalk.model.ShareViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.FastClickUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UmUtils
import com.evlalor.pettalk.utils.UserOperation
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import xyz.doikki.videoplayer.player.VideoView

/**
 * Receives its input through companion fields set by start, and answers user actions through
 * observers registered in onDate and failure callbacks passed to each request.
 */
class PublishDetailsActivity : BaseActivity<ActivityPublishDetailsBinding>() {

    /**
     * 点赞 的index
     */
    var likeIndex = 0

    /**
     * 取消点赞 的index
     */
    var unLikeIndex = 0

    /**
     * 是否来自列表的点赞 取消点赞
     */
    var unLikeFromItem = false
    /**
     * Chooses where a like result lands: true means an adapter row at likeIndex, false means the
     * post's own like bar and a SynchronizePastData event.
     */
    var likeFromItem = false

    /**
     * 关注 的index
     */
    var followIndex = 0

    /**
     * 取消关注 的index
     */
    var unFollowIndex = 0

    /**
     * 收藏 的index
     */
    var collectIndex = 0

    /**
     * 取消收藏 的index
     */
    var unCollectIndex = 0

    /**
     * 删除 的index
     */
    var delIndex = 0

    /**
     * 评论 的index
     */
    var commentIndex = 0


    /**
     * 二级评论加载更多状态
     */
    var loadMoreComment2 = false
    /**
     * Set by the commentComment observer once an appended second-level page has been handed to the
     * dialog; getPostCommentComent checks it in its final callback before clearing
     * loadMoreComment2.
     */
    var loadMoreComment2Finish = false

    /**
     * Page number for first-level comments: load more raises it by one and a refresh puts it back
     * to 1.
     */
    private var commentPage = 1
    private var commentLimit = 10
    /**
     * These three flags pick how the commentLv1 observer applies a page: first load or refresh
     * rebuilds the post with its comments, load more appends. They also pick which SmartRefresh
     * indicator stopRefreshAnLoadMore ends.
     */
    private var isLoadMore = false
    private var isRefresh = false
    private var isFrist = true

    /**
     * 二级评论对象id
     */
    private var commentId = 0
    /**
     * Page number sent with the second-level comment request for commentId.
     */
    var commentCommentPage = 1
    private var commentCommentLimit = 10

    private var videoLimit = 10
    private var videoPage = 1
    private var isVideoLoadMore = false
    private var inputText = ""
    /**
     * Paused, resumed and released with the activity lifecycle; each call is skipped while the
     * reference is null.
     */
    private var mVideoView: VideoView? = null
    private var mVideoViewIndex = -1

    /**
     * Chosen share target, -1 until the user picks one. It is the share sheet index plus one: 1
     * WeChat, 2 QQ, 3 WeChat moments, 4 Sina. The same number is sent to the server when creating
     * the link and when reporting the share.
     */
    private var shareType = -1

    /**
     * Scoped to this activity through ViewModelProvider(this), so its LiveData lives as long as
     * the activity and survives configuration changes.
     */
    val viewModel: PostDetailsViewModel by lazy {
        ViewModelProvider(this).get(PostDetailsViewModel::class.java)
    }

    private val likeViewModel: LikeViewModel by lazy {
        ViewModelProvider(this).get(LikeViewModel::class.java)
    }

    private val shareViewModel: ShareViewModel by lazy {
        ViewModelProvider(this).get(ShareViewModel::class.java)
    }

    /**
     * Process-wide state shared between start and the activity instance. Each call to start
     * overwrites it, so only the most recently opened post is described here.
     */
    companion object {
        /**
         * The activity that called start, not this screen. Count labels use it only to look up
         * string resources.
         */
        lateinit var activity: Activity

        /**
         * 当前页
         */
        private var currentPost = 0

        /**
         * 评论数量
         */
        private var commentNumber = 0

        /**
         * 详情数据
         */
        var mPostDetails: FollowBeanRespData? = null

        /**
         * postId
         */
        var mPostId = 0

        /**
         * start and the details observer both set this to "IMAGE". addData2Adapter and onResume
         * act only on that value.
         */
        private var VIEW_TYPE = "VIDEO"
        /**
         * Caller tag such as "FOLLOW", "OTHER" or "MINEOHTER", which decides which EventBus events
         * the success observers post.
         */
        private var FROM_WHERE = "FOLLOW"

        /**
         * 启动
         */
        fun start(
            context: Activity,
            postId: Int,
            current: Int,
            where: String,
            commentCount: Int,
            mediaType: Int
        ) {
            // Everything the screen needs is stored here before the launch, and the Intent carries
            // no extras. bannerList is cleared so the new post does not show the previous post's
            // media.
            activity = context
            mPostId = postId
            currentPost = current
            commentNumber = commentCount
            bannerList.clear()
            FROM_WHERE = where
            VIEW_TYPE = "IMAGE"
            val intent = Intent(context, PublishDetailsActivity::class.java)
            context.startActivity(intent)

        }


        /**
         * bannerList
         */
        private val bannerList: MutableList<BannerInfo> by lazy { mutableListOf() }
        private val videoListData: MutableList<FollowBeanRespData> by lazy { mutableListOf() }
    }


    /**
     * Inflates the view binding that BaseActivity uses as the content view.
     */
    override fun getViewBind(): ActivityPublishDetailsBinding =
        ActivityPublishDetailsBinding.inflate(layoutInflater)


    /**
     * Registers every LiveData observer, each bound to this activity's lifecycle.
     */
    override fun onDate(savedInstanceState: Bundle?) {

        viewModel.postDeatils.observe(this) {
            mPostDetails = it
            // A response with id 0 and no avatar is read as a deleted post. The screen switches to
            // the no-data layout, shows a toast and closes.
            if (it.id == 0 && it.avatar.isNullOrEmpty()) {
                binding.llNoData.visibility = View.VISIBLE
                binding.llData.visibility = View.GONE
                binding.llBack.setOnClickListener {
                    finish()
                }
                ToastUtil.showShort(this, getString(R.string.postDel))
                finish()
                return@observe
            }
            binding.llNoData.visibility = View.GONE
            binding.llData.visibility = View.VISIBLE
            VIEW_TYPE = "IMAGE"
            commentNumber = it.total_comment
            // Each label shows the count when it is above zero and the word otherwise: total_like
            // 5 shows "5", 0 shows the like string.
            binding.txLikeCount.text = if (mPostDetails!!.total_like > 0) {
                mPostDetails!!.total_like.toString()
            } else activity.getString(R.string.like)
            binding.txCommentCount.text = if (mPostDetails!!.total_comment > 0) {
                mPostDetails!!.total_comment.toString()
            } else activity.getString(R.string.comment)
            binding.txCollectCount.text = if (mPostDetails!!.total_collection > 0) {
                mPostDetails!!.total_collection.toString()
            } else activity.getString(R.string.collect)
            initViewShowData()

            // Rebuilt from media_list on every details response, so a refresh replaces the banner
            // rather than adding to it.
            bannerList.clear()
            mPostDetails!!.media_list.forEach { item ->
                val info = BannerInfo(item.media_url, "")
                bannerList.add(info)
            }
            publishDetailsAdpater.addBannerData(bannerList, it)
            // The first comment page is requested only after details arrive, because
            // addData2Adapter needs mPostDetails to build the post row.
            getPostCommentListLv1()
        }


        viewModel.commentLv1.observe(this) {
            // First load or refresh replaces the post row and comment list; load more appends. The
            // setters keep isLoadMore apart from the other two flags.
            if (isRefresh || isFrist) {
                addData2Adapter(it)

            }
            if (isLoadMore) {
                publishDetailsAdpater.addCommentData(it)
            }
            dismissLoadingDialog()

        }

        viewModel.commentComment.observe(this) {
            // A load-more page is appended to the open dialog and loadMoreComment2Finish is set.
            // Otherwise the first page is set, the shared dialog instance is shown and its item
            // listener is attached.
            if (loadMoreComment2) {
                loadMoreComment2 = false
                loadMoreComment2Finish = true
                Lv2CommentDialog.getInstance().loadMoreData(it)
            } else {
                Lv2CommentDialog.getInstance().setData(it)
                Lv2CommentDialog.getInstance().show(
                    supportFragmentManager,
                    "COMMENT2"
                )
                Lv2CommentDialog.getInstance().setOnItemClickListener(
                    OnDateCommentListener(this)
                )
            }
        }

        likeViewModel.like.observe(this) {
            // Callers tagged "MINEOHTER" get a DelPostMineOhter event after each like, unlike,
            // comment, collect and uncollect.
            if (FROM_WHERE == "MINEOHTER") {
                EventBusUtil.getEventBus().post(Event.DelPostMineOhter(true, FROM_WHERE))
            }
            if (likeFromItem) {
                // a comment row keeps its own like id
                publishDetailsAdpater.setNotifyItemChanged(
                    likeIndex,
                    true,
                    UserOperation.LIKE,
                    it.like_id
                )
            } else {
                // The new like_id is stored because the post's like bar sends it in UnlikeBeanReq
                // on the next tap.
                mPostDetails!!.like_id = it.like_id
                EventBusUtil.getEventBus()
                    .post(Event.SynchronizePastData(currentPost, mPostDetails!!))
            }
        }

        likeViewModel.unLike.observe(this) {
            if (FROM_WHERE == "MINEOHTER") {
                EventBusUtil.getEventBus().post(Event.DelPostMineOhter(true, FROM_WHERE))
            }
            // An unlike from a row only marks that row as done; an unlike from the post bar posts
            // the updated post to the caller at currentPost.
            if (unLikeFromItem) {
                publishDetailsAdpater.setNotifyItemChanged(
                    unLikeIndex,
                    true,
                    UserOperation.UNLIKE,
                    null
                )
            } else {
                EventBusUtil.getEventBus()
                    .post(Event.SynchronizePastData(currentPost, mPostDetails!!))
            }

        }

        likeViewModel.comment.observe(this) {
            ToastUtil.showShort(this, getString(R.string.commentSuccess))
            if (FROM_WHERE == "MINEOHTER") {
                EventBusUtil.getEventBus().post(Event.DelPostMineOhter(true, FROM_WHERE))
            }
            // The new comment starts with no replies. Its fields are copied from the response into
            // ReqCommentLv1 so the adapter can insert it at once.
            val replyList = emptyList<SecondComment>()
            val bean = ReqCommentLv1(
                it.create_date,
                it.id,
                it.is_delete,
                it.is_like,
                it.level,
                it.like_id,
                it.post_id,
                it.reply_avatar,
                it.reply_content,
                it.reply_user_id,
                it.reply_username,
                replyList,
                it.total_comment,
                it.total_like
            )
            publishDetailsAdpater.insertCommentLv1Data(
                bean
            )
            // The count is raised here on success only, so a failed comment leaves total_comment
            // unchanged. commentNumber is not touched.
            mPostDetails!!.total_comment += 1
            binding.txCommentCount.text = if (mPostDetails!!.total_comment > 0) {
                mPostDetails!!.total_comment.toString()
            } else activity.getString(R.string.comment)
            EventBusUtil.getEventBus()
                .post(Event.SynchronizePastData(currentPost, mPostDetails!!))

        }

        likeViewModel.collect.observe(this) {
            ToastUtil.showShort(this, getString(R.string.collectSuccess))
            if (FROM_WHERE == "MINEOHTER") {
                EventBusUtil.getEventBus().post(Event.DelPostMineOhter(true, FROM_WHERE))
            }
            // Stored so a later uncollect can send ReqUnCollectBean with this id.
            mPostDetails!!.collection_id = it.collection_id
            EventBusUtil.getEventBus()
                .post(Event.SynchronizePastData(currentPost, mPostDetails!!))
        }
        likeViewModel.unCollect.observe(this) {
            ToastUtil.showShort(this, getString(R.string.unCollectSuccess))
            if (FROM_WHERE == "MINEOHTER") {
                EventBusUtil.getEventBus().post(Event.DelPostMineOhter(true, FROM_WHERE))
            }
            EventBusUtil.getEventBus()
                .post(Event.SynchronizePastData(currentPost, mPostDetails!!))
        }
        likeViewModel.followUser.observe(this) {
            ToastUtil.showShort(this, getString(R.string.followSuccess))
            // A successful follow updates the row at currentPost and passes the new follow_id to
            // the adapter.
            publishDetailsAdpater.setNotifyItemChanged(
                currentPost,
                true,
                UserOperation.FOLLOW, it.follow_id
            )
        }

        likeViewModel.unFollowUser.observe(this) {
            ToastUtil.showShort(this, getString(R.string.unFollowSucces))
            publishDetailsAdpater.setNotifyItemChanged(
                currentPost,
                true,
                UserOperation.UNFOLLOW, null
            )
        }

        // Posts the delete event that matches the caller tag, then closes the screen because the
        // post no longer exists.
        likeViewModel.delPost.observe(this) {
            if (FROM_WHERE == "FOLLOW"
            ) {
                EventBusUtil.getEventBus()
                    .post(
                        Event.DelPostFollow(
                            true,
                            FROM_WHERE
                        )
                    )
            }
            if (FROM_WHERE == "OTHER"
            ) {
                EventBusUtil.getEventBus()
                    .post(
                        Event.DelPostOhter(
                            true,
                            FROM_WHERE
                        )
                    )
            }
            if (FROM_WHERE == "MINEOHTER"
            ) {
                EventBusUtil.getEventBus()
                    .post(
                        Event.DelPostMineOhter(
                            true,
                            FROM_WHERE
                        )
                    )
            }
            ToastUtil.showShort(this, getString(R.string.delSuccess))
            finish()
        }

        likeViewModel.delComment.observe(this) {
            publishDetailsAdpater.setNotifyItemChanged(delIndex, true, UserOperation.DELETE, null)
            ToastUtil.showShort(this, getString(R.string.delSuccess))
        }

        viewModel.otherUserInfo.observe(this) {
            // Opens the returned user's profile with that user's id.
            OtherUserInfoActivity.start(this, it.id)
        }

        shareViewModel.shareUrl.observe(this) {

            // media_type 1 uses the first media item as the share image and expects media_list to
            // be non-empty; any other type uses video_cover_url.
            val mediaUrl = if (mPostDetails!!.media_type == 1) {
                mPostDetails!!.media_list[0].media_url
            } else {
                mPostDetails!!.video_cover_url
            }
            // Each check overrides the default only on its own number, so a shareType outside 1 to
            // 4 stays on WEIXIN.
            var platform = SHARE_MEDIA.WEIXIN
            platform = if (shareType == 1) {
                SHARE_MEDIA.WEIXIN
            } else platform
            platform = if (shareType == 2) {
                SHARE_MEDIA.QQ
            } else platform
            platform = if (shareType == 3) {
                SHARE_MEDIA.WEIXIN_CIRCLE
            } else platform
            platform = if (shareType == 4) {
                SHARE_MEDIA.SINA
            } else platform
            val link = it.link
            val title = "来自${mPostDetails!!.username}的分享"
            val content = mPostDetails!!.content
            // The share result comes back through shareListener, which reports a successful share
            // to the server.
            UmUtils.getInstance().shareWeb(link, title, mediaUrl, content, this, platform, shareListener)
        }

    }

    /**
     * 分享回调
     */
    private fun createShareCallBack() {
            // Reports a finished share with the same shareType and the post id. Errors only show a
            // toast and the final callback does nothing.
            shareViewModel.createShareCallBack(
                ReqShareCallBackBean(shareType,mPostDetails!!.id),{
                        i: Int, s: String ->
                    ToastUtil.showShort(this, s)
                },{
                }
            )
    }

    /**
     * 删除 comment
     */
    fun delComment(bean: ReqDelCommentBean) {
        likeViewModel.delComment(
            bean,
            { i: Int, s: String ->
                ToastUtil.showShort(this, s)
                // On failure the row at delIndex is told the delete did not happen.
                publishDetailsAdpater.setNotifyItemChanged(delIndex, false, UserOperation.DELETE, null)
            },
            { dismissLoadingDialog() }
        )
    }

    /**
     * 删除 post
     */
    fun delPostById(postId: Int) {
        likeViewModel.delPost(
            ReqDelPostBean(postId),
            { i: Int, s: String ->
                ToastUtil.showShort(this, s)
            },
            { dismissLoadingDialog() }
        )
    }

    fun commentPost(bean: ReqPublishCommentBean) {

        likeViewModel.publishComment(
            bean,
            { i: Int, s: String ->
                ToastUtil.showShort(this, s)
                // Shown on failure and drawn from the unchanged total, because only the success
                // observer raises total_comment.
                binding.txCommentCount.text = if (mPostDetails!!.total_comment > 0) {
                    mPostDetails!!.total_comment.toString()
                } else activity.getString(R.string.comment)
            },
            { dismissLoadingDialog() }
        )
    }

    /**
     * like
     */
    fun like(beanReq: LikeBeanReq) {

        // The like bar has already changed before this request. On failure either the row at
        // likeIndex is marked failed or setLikeViewFial undoes the bar.
        likeViewModel.like(
            beanReq,
            { i: Int, s: String ->
                if (likeFromItem) {
                    publishDetailsAdpater.setNotifyItemChanged(
                        likeIndex,
                        false,
                        UserOperation.LIKE, null
                    )
                } else {
                    setLikeViewFial()
                }

            },
            { dismissLoadingDialog() }
        )
    }

    /**
     * unLike
     */
    fun unLike(beanReq: UnlikeBeanReq) {
        likeViewModel.unlike(
            beanReq,
            { i: Int, s: String ->
                if (unLikeFromItem) {
                    publishDetailsAdpater.setNotifyItemChanged(
                        unLikeIndex,
                        false,
                        UserOperation.UNLIKE, null
                    )
                } else {
                    setLikeViewFial()
                }

            },
            { dismissLoadingDialog() }
        )
    }

    /**
     * collect
     */
    fun collect(bean: ReqCollectionBean) {

        // setCollectView already flipped the flag and count; failure undoes them through
        // setCollectViewFail.
        likeViewModel.collection(
            bean,
            { i: Int, s: String ->
                setCollectViewFail()
            },
            { dismissLoadingDialog() }
        )
    }

    /**
     * unCollect
     */
    fun unCollect(bean: ReqUnCollectBean) {

        likeViewModel.unCollection(
            bean,
            { i: Int, s: String ->
                setCollectViewFail()
            },
            { dismissLoadingDialog() }
        )
    }

    /**
     * followUser
     */
    fun followUser(bean: ReqFollowUserBean) {

        likeViewModel.followUser(
            bean,
            { i: Int, s: String ->
                ToastUtil.showShort(this, s)
                // On failure the row at followIndex is told the follow did not take effect.
                publishDetailsAdpater.setNotifyItemChanged(
                    followIndex,
                    false,
                    UserOperation.FOLLOW, null
                )
            },
            { dismissLoadingDialog() }
        )
    }

    /**
     *unFollowUser
     */
    fun unFollowUser(bean: ReqUnFollowUserBean) {

        likeViewModel.unFollowUser(
            bean,
            { i: Int, s: String ->
                ToastUtil.showShort(this, s)
                publishDetailsAdpater.setNotifyItemChanged(
                    unFollowIndex,
                    false,
                    UserOperation.UNFOLLOW, null
                )
            },
            { dismissLoadingDialog() }
        )
    }

    override fun onViewBing() {
        initView()
    }

    /**
     * Built on first use; its item callback gets both this activity and the adapter, so row clicks
     * can call back into the request methods here.
     */
    private val publishDetailsAdpater by lazy {
        val adpater = PublishDetailsAdpater(this)
        adpater.itemCallBack = (PublishDetailsAdapterClickListener(this, adpater))
        adpater
    }


    /**
     * Builds the post row with its first comment page at list position currentPost, and only when
     * VIEW_TYPE is "IMAGE".
     */
    private fun addData2Adapter(data: MutableList<ReqCommentLv1>) {
//        if the type is content
        if (VIEW_TYPE == "IMAGE") {
            publishDetailsAdpater.addPostData(mPostDetails!!, data, currentPost)
        }
    }

    /**
     * 获取 详情
     */
    private fun getPostDetails() {
        // On failure the loading dialog is dismissed and any running refresh or load-more
        // animation is ended. Success is delivered through the postDeatils observer.
        viewModel.postDeatils(
            ReqPostDetailsBean(mPostId),
            { i: Int, s: String ->
                dismissLoadingDialog()
                ToastUtil.showShort(this, s)
                stopRefreshAnLoadMore()

            },
            { dismissLoadingDialog() }
        )
    }

    /**
     * 获取评论 lv1
     */
    private fun getPostCommentListLv1() {
        // Requests comment page commentPage of size commentLimit. The final callback ends
        // whichever pull indicator is active.
        viewModel.getPostCommentListLv1(
            ReqPostCommentBean(mPostId, commentPage, commentLimit),
            { i: Int, s: String ->
                ToastUtil.showShort(this, s)
                dismissLoadingDialog()

            },
            { stopRefreshAnLoadMore() }
        )
    }

    /**
     * Ends only the indicator that matches the current mode, so a refresh does not end a load-more
     * animation or the other way round.
     */
    private fun stopRefreshAnLoadMore() {
        if (isLoadMore) {
            binding.ivSmart.finishLoadMore()
        }
        if (isRefresh) {
            binding.ivSmart.finishRefresh()
        }
    }

    /**
     * 获取评论 lv2
     */
    fun getPostCommentComent() {
        // Fetches a page of replies for commentId. The final callback clears loadMoreComment2 once
        // the observer has marked an appended page as finished.
        viewModel.commentCommentList(
            ReqCommentListBean(commentId, commentCommentPage, commentCommentLimit),
            { i: Int, s: String -> ToastUtil.showShort(this, s) },
            { dismissLoadingDialog()
              if (loadMoreComment2){
                  if (loadMoreComment2Finish){
                      loadMoreComment2 = false
                  }
              }
            }
        )
    }


    /**
     * Makes the status bar transparent and returns true so BaseActivity applies the change.
     */
    override fun setStatusBarColor(): Boolean {
        super.setStatusBarColor(R.color.tr)
        super.setModifyStatusBarColor(true)
        return true
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            // The share sheet is opened even if details have not loaded, and any exception from it
            // is printed rather than crashing the screen.
            try{
                shareClick(mPostDetails)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // Lays the content out under the status bar so the transparent bar sits over the page.
        binding.coordinator.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Shown until one of the detail or comment requests dismisses it in a callback.
        showLoadingDialog(getString(R.string.loading), "LODING")



        showImageContentView()
    }

    private fun showImageContentView() {
        // Shows the image layout and hides the video one.
        binding.llIv.visibility = View.VISIBLE
        binding.llVedio.visibility = View.GONE
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = publishDetailsAdpater
        }

        binding.ivSmart.setOnLoadMoreListener {
            // Load more switches the mode flags to append before requesting the next page.
            isLoadMore = true
            isFrist = false
            isRefresh = false
            commentPage++
            commentLimit = 10
            getPostCommentListLv1()

        }
        binding.ivSmart.setOnRefreshListener {
            imageTypeRefreshData()
        }
        // This local name hides the companion's activity, so the input screens get this activity
        // instead of the caller.
        val activity = this
        binding.llInputSay.setOnClickListener {
            EditInputActivity.start(activity, CommentInputListener(activity))
        }

        binding.llCommentBody.setOnClickListener {
            EditInputActivity.start(activity, ShowImageCommentListener(activity))
        }
        binding.llCollectBody.setOnClickListener {
            // Taps within 300 ms of the last one are ignored so one click cannot send two
            // requests.
            if (FastClickUtils.isFastClick(300)) {
                return@setOnClickListener
            }
            // setCollectView flips is_collection before this check, so the branch reads the new
            // state. Collected with count 3: the count drops to 2, the flag becomes false and
            // unCollect is sent with the stored collection_id.
            setCollectView()
            if (!mPostDetails!!.is_collection) {
                unCollect(
                    ReqUnCollectBean(mPostDetails!!.collection_id)
                )
            } else collect(
                ReqCollectionBean(mPostId)
            )
        }
        binding.llLikeBody.setOnClickListener {
            if (FastClickUtils.isFastClick(300)) {
                return@setOnClickListener
            }
            // Same order as collect: the flip happens first, so false now means the user unliked
            // and the stored like_id is sent.
            setLikeView()
            if (!mPostDetails!!.is_like) {
                unLikeFromItem = false
                unLike(
                    UnlikeBeanReq(mPostDetails!!.like_id)
                )
            } else {
                likeFromItem = false
                // Type 1 with this post id and no comment id targets the post itself rather than a
                // comment.
                like(
                    LikeBeanReq(1, mPostId, null)
                )
            }
        }

        getPostDetails()
    }

    /**
     * Resets paging to the first comment page and reloads the details; the details observer then
     * requests comments, which rebuild the list.
     */
    private fun imageTypeRefreshData() {
        isRefresh = true
        isLoadMore = false
        isFrist = false
        commentPage = 1
        commentLimit = 10
        getPostDetails()
    }


    /**
     * Logs the details as JSON, then draws the counters and the like and collect icons from the
     * current flags.
     */
    private fun initViewShowData() {
        LogHelper.e(
            "initViewShowData" + mPostDetails!!.toJson()
        )

        binding.txLikeCount.text = if (mPostDetails!!.total_like > 0) {
            mPostDetails!!.total_like.toString()
        } else activity.getString(R.string.like)
        binding.txCommentCount.text = if (mPostDetails!!.total_comment > 0) {
            mPostDetails!!.total_comment.toString()
        } else activity.getString(R.string.comment)
        binding.txCollectCount.text = if (mPostDetails!!.total_collection > 0) {
            mPostDetails!!.total_collection.toString()
        } else activity.getString(R.string.collect)

        if (mPostDetails!!.is_collection) {
            loadIcon(R.mipmap.icon_video_collect_yellow, binding.ivCollect, R.mipmap.icon_video_collect_yellow)
        } else loadIcon(R.mipmap.icon_collect_black, binding.ivCollect, R.mipmap.icon_collect_black)

        if (mPostDetails!!.is_like) {
            loadIcon(R.mipmap.icon_like, binding.ivLike, R.mipmap.icon_like)
        } else loadIcon(R.mipmap.icon_details_un_like_black, binding.ivLike, R.mipmap.icon_details_un_like_black)
    }

    /**
     * Updates the count and icon first, then flips the flag. Uncollected with count 4: the count
     * becomes 5, the icon turns yellow and is_collection becomes true.
     */
    private fun setCollectView() {
        if (mPostDetails!!.is_collection) {
            mPostDetails!!.total_collection -= 1
            loadIcon(R.mipmap.icon_collect_black, binding.ivCollect, R.mipmap.icon_collect_black)
        } else {
            mPostDetails!!.total_collection += 1
            loadIcon(R.mipmap.icon_video_collect_yellow, binding.ivCollect, R.mipmap.icon_video_collect_yellow)
        }

        binding.txCollectCount.text = if (mPostDetails!!.total_collection > 0) {
            mPostDetails!!.total_collection.toString()
        } else activity.getString(R.string.collect)
        mPostDetails!!.is_collection = !mPostDetails!!.is_collection
    }

    /**
     * Failure path for collect and uncollect. The icon and count that setCollectView changed before
     * the request are put back, then the flag it flipped is flipped back.
     */
    private fun setCollectViewFail() {
        // The flag was already flipped, so true here means the failed request was a collect.
        // Continuing from 4 to 5: the count goes back to 4, the icon turns black and the flag
        // returns to false.
        if (mPostDetails!!.is_collection) {
            mPostDetails!!.total_collection -= 1
            loadIcon(R.mipmap.icon_collect_black, binding.ivCollect, R.mipmap.icon_collect_black)
        } else {
            mPostDetails!!.total_collection += 1
            loadIcon(R.mipmap.icon_video_collect_yellow, binding.ivCollect, R.mipmap.icon_video_collect_yellow)
        }

        binding.txCollectCount.text = if (mPostDetails!!.total_collection > 0) {
            mPostDetails!!.total_collection.toString()
        } else activity.getString(R.string.collect)
        mPostDetails!!.is_collection = !mPostDetails!!.is_collection
    }

    /**
     * Same optimistic toggle as setCollectView, for the like count and icon.
     */
    private fun setLikeView() {
        if (mPostDetails!!.is_like) {
            mPostDetails!!.total_like -= 1
            loadIcon(R.mipmap.icon_details_un_like_black, binding.ivLike, R.mipmap.icon_details_un_like_black)
        } else {
            mPostDetails!!.total_like += 1
            loadIcon(R.mipmap.icon_like, binding.ivLike, R.mipmap.icon_like)
        }

        binding.txLikeCount.text = if (mPostDetails!!.total_like > 0) {
            mPostDetails!!.total_like.toString()
        } else activity.getString(R.string.like)
        mPostDetails!!.is_like = !mPostDetails!!.is_like
    }

    /**
     * Because setLikeView already flipped is_like, is_like true means a like failed: the count
     * drops by one, the icon goes back to unliked and the flag is flipped back.
     */
    private fun setLikeViewFial() {
        if (mPostDetails!!.is_like) {
            mPostDetails!!.total_like -= 1
            loadIcon(R.mipmap.icon_details_un_like_black, binding.ivLike, R.mipmap.icon_details_un_like_black)
        } else {
            mPostDetails!!.total_like += 1
            loadIcon(R.mipmap.icon_like, binding.ivLike, R.mipmap.icon_like)
        }

        binding.txLikeCount.text = if (mPostDetails!!.total_like > 0) {
            mPostDetails!!.total_like.toString()
        } else activity.getString(R.string.like)
        mPostDetails!!.is_like = !mPostDetails!!.is_like
    }

    private fun loadIv(uri: String, iv: ImageView, int: Int) {
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .placeholder(int)
            .into(iv)
    }

    /**
     * Loads a drawable resource as a bitmap through Glide, using the same icon as the placeholder
     * so there is no blank frame.
     */
    private fun loadIcon(any: Int, iv: ImageView, int: Int) {
        Glide.with(this)
            .asBitmap()
            .load(any)
            .placeholder(int)
            .into(iv)
    }


    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
        // Each return to this screen, for example from the comment input or report screen, reloads
        // the details and the first comment page.
        if (VIEW_TYPE == "IMAGE") {
            imageTypeRefreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }

    private fun shareClick(post: FollowBeanRespData?) {
        // Shows the shared bottom sheet instance and replaces its listener on each open, so
        // callbacks always reach this activity.
        ShareBottomSheetDialog.getInstance().show(
            supportFragmentManager,
            "SHARE"
        )
        ShareBottomSheetDialog.getInstance().setOnItemClickListener(
            object : ShareBottomSheetDialog.OnItemClickListener {
                override fun share(index: Int, bean: ShareBean) {
                    try {
                        // The sheet index starts at 0, so the first item becomes shareType 1.
                        shareType = index + 1
                        createShareUrl(
                            post!!, shareType
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun delete() {
                    // Deletion needs a confirmation; ShareDeleteListener handles the answer from
                    // the shared tip dialog.
                    DialogTip.getInstance().setContent(getString(R.string.delPostConfirm))
                    DialogTip.getInstance().show(
                        supportFragmentManager,
                        "DEL_POST"
                    )
                    DialogTip.getInstance().setOnItemClickListener(
                        ShareDeleteListener(this@PublishDetailsActivity)
                    )
                }

                override fun onResport() {
                    ReportActivity.start(this@PublishDetailsActivity, mPostId)
                }

                // Closes this screen when the user marks the post as not liked.
                override fun onNoLike() {
                    finish()
                }
            }
        )
    }

    /**
     * 获取分享链接
     */
    private fun createShareUrl(bean: FollowBeanRespData, shareType: Int) {

        // Only asks for the link; the shareUrl observer then picks the platform and starts the
        // share.
        shareViewModel.createShareUrl(
            ReqShareUrlBean(shareType, bean.id),
            { i: Int, s: String ->
                ToastUtil.showShort(this, s)
            },
            {
                dismissLoadingDialog()
            }
        )
    }

    private val shareListener = object : UMShareListener {
        override fun onStart(p0: SHARE_MEDIA?) {
        }

        // A successful share shows a toast and reports the share to the server through
        // createShareCallBack.
        override fun onResult(p0: SHARE_MEDIA?) {
            ToastUtil.showShort(this@PublishDetailsActivity, getString(R.string.shareSuccess))
            createShareCallBack()
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            ToastUtil.showShort(this@PublishDetailsActivity, getString(R.string.shareError))
        }

        override fun onCancel(p0: SHARE_MEDIA?) {
            ToastUtil.showShort(this@PublishDetailsActivity, getString(R.string.shareCancel))
        }
    }
}
