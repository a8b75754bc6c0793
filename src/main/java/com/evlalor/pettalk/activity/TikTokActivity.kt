/*
 * Plays a vertically paged feed of posts, one page at a time, with a single shared VideoView, and
 * lets the user like, collect, comment on, follow, share, report or delete the post on screen. The
 * companion's start stores the launch data in static fields and copies the given list into
 * videoListData. initView reads that data to choose between the no-data screen and the player,
 * scrolls to the starting item and requests one more page. Each action method relies on an index
 * field set before the call. Its result arrives in two places: the message callback passed to the
 * view model, and the LiveData observer registered in onDate. Both read that index and the page at
 * child 0 of the RecyclerView.
 */
package com.evlalor.pettalk.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.TikTokVideoAdpater
import com.evlalor.pettalk.bean.ReqDelCommentBean
import com.evlalor.pettalk.bean.ReqShareUrlBean
import com.evlalor.pettalk.bean.RequestVideoListBean
import com.evlalor.pettalk.bean.ShareBean
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.commentList.ReqCommentListBean
import com.evlalor.pettalk.bean.delPost.ReqDelPostBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.follow.Media
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.bean.videoList.ReqShareCallBackBean
import com.evlalor.pettalk.dialog.DialogLoading
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.dialog.Lv2CommentDialog
import com.evlalor.pettalk.dialog.ShareBottomSheetDialog
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.model.PostDetailsViewModel
import com.evlalor.pettalk.model.ShareViewModel
import com.evlalor.pettalk.tiktok.BaseActivity
import com.evlalor.pettalk.tiktok.OnViewPagerListener
import com.evlalor.pettalk.tiktok.PreloadManager
import com.evlalor.pettalk.tiktok.TikTokController
import com.evlalor.pettalk.tiktok.TikTokRenderViewFactory
import com.evlalor.pettalk.tiktok.Utils
import com.evlalor.pettalk.tiktok.ViewPagerLayoutManager
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UmUtils
import com.evlalor.pettalk.utils.UserOperation
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import xyz.doikki.videoplayer.player.VideoView

class TikTokActivity :BaseActivity<VideoView>(){
	//页码
  var commentPage = 1
	var commentLimit = 10
  /**
   * commentCommentPage and commentCommentLimit page the reply list that getPostCommentComent
   * requests.
   */
  var commentCommentPage = 1
  private var commentCommentLimit = 10
  /**
   * videoPage and videoLimit build the RequestVideoListBean in getVideoList, so each request asks
   * for at most 20 items.
   */
  var videoPage = 1
  private var videoLimit = 20
  //记录位置
  private var mCurPos = 0
  //第一个播放的视频
  private var mIndex = 0

  /**
   * Each of these index fields names the videoListData position an action applies to. The action
   * method, its message callback and its observer in onDate all read the same field, so it must be
   * set before the request and left alone until the reply.
   */
  var commentIndex = 0
  var likeIndex = 0
  var unLikeIndex = 0
  var shareIndex = 0
  var collectIndex = 0
  var unCollectIndex = 0
  var followIndex = 0
  var unFollowIndex = 0
  private var delIndex = 0
  /**
   * loadMoreComment2 marks the next commentComment result as a further page to append rather than
   * a first page that opens the dialog. The observer sets loadMoreComment2Finish when it appends.
   */
  var loadMoreComment2 = false
  /**
   * Becomes true once a fetched page of the feed has arrived. onInitComplete only autoplays after
   * that.
   */
  private var loadFinishVideoList = false
  var loadMoreComment2Finish = false
  private var commentId =0
  /**
   * Platform code of the current share, 1 to 4, taken from the share sheet's item index plus one.
   * It stays -1 until a platform is picked.
   */
  private var shareType =-1
  var isVideoLoadMore = false

	/**
	 * ViewModelProvider(this) scopes each model to this Activity, so it survives configuration
	 * changes.
	 */
	val viewModel: PostDetailsViewModel by lazy {
	  ViewModelProvider(this)[PostDetailsViewModel::class.java]
	}
  private val likeViewModel: LikeViewModel by lazy {
    ViewModelProvider(this)[LikeViewModel::class.java]
  }
  private val shareViewModel: ShareViewModel by lazy {
    ViewModelProvider(this)[ShareViewModel::class.java]
  }


  /**
   * Created in initView only on the player path. startPlay attaches each page's overlay to it.
   */
  private var mController:TikTokController? = null

	override fun getLayoutResId(): Int {
	  return R.layout.activity_tiktok
	}

	override fun getTitleResId(): Int {
		return R.string.str_tiktok_1
	}

	/**
	 * Launch state lives in the companion rather than in Intent extras. It is shared by every
	 * instance, a later start overwrites it, and initView reads whatever start last stored.
	 */
	companion object{
    /**
     * activity holds the Activity that called start, not this one. The callbacks below use it for
     * getString and getColor.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var activity:Activity
	  /**
	   * Names the launching screen. Observers compare it with "FOLLOW", "OTHER" and "MINEOHTER" to
	   * choose which EventBus event to post.
	   */
	  private var FROM_WHERE = "FOLLOW"
	  /**
	   * Position in videoListData to scroll to and play first.
	   */
	  private var currentPost = 0
    var mPostId = 0
    var commentNumber = 0
    var mPostDetails:FollowBeanRespData? = null



    /**
     * Filled by start with a copy of the caller's list, then grown by each fetched page. The index
     * fields and shareIndex point into it.
     */
    internal val videoListData: MutableList<FollowBeanRespData> by lazy { mutableListOf<FollowBeanRespData>() }

    /**
     * For example, start(ctx, 0, "OTHER", 3, 12, list, bean) replaces the shared list with list,
     * records "OTHER" as the source and opens at position 3.
     */
    fun start(context: Activity, postId: Int,where:String,current: Int,commentCount:Int,
              videoList:List<FollowBeanRespData>, bean:FollowBeanRespData){
      activity = context
      mPostId = postId
      currentPost  = current
      FROM_WHERE = where
      mPostDetails = bean
      // Clearing first drops what an earlier launch left in the shared list.
      videoListData.clear()
      videoListData.addAll(videoList)
      commentNumber = commentCount
      val intent = Intent(context, TikTokActivity::class.java)
      context.startActivity(intent)
    }
  }

  private var llData:FrameLayout? = null
  private var llNoData:LinearLayout? = null
  private var llBack: LinearLayout? = null
  private var ivBack: ImageView? = null
  private var ivShare: ImageView? = null
  var mRecyclerView:RecyclerView? = null

  private val mTikTokVideoAdpater: TikTokVideoAdpater by lazy {
    TikTokVideoAdpater(this).apply {
      // TikTokVideoItemClickListener is given both this Activity and the adapter.
      itemCallBack = TikTokVideoItemClickListener(this@TikTokActivity, this)
    }
  }

  /**
   * The callback that gets a message shows it and calls setNotifyItemChanged at delIndex with
   * false, while the delComment observer passes true. The second callback dismisses the loading
   * dialog.
   */
  private fun delComment(bean: ReqDelCommentBean){
    likeViewModel.delComment(bean,{ _, message ->
      ToastUtil.showShort(this@TikTokActivity,message)
      mTikTokVideoAdpater.setNotifyItemChanged(delIndex,false,UserOperation.DELETE,null)

    }) {
      DialogLoading.getInstance().dismiss()
    }
  }

  /**
   * The message path only shows a toast. The delPost observer posts the event for FROM_WHERE and
   * finishes the Activity.
   */
  internal fun delPostById(postId: Int) {
    val bean = ReqDelPostBean(postId)
    likeViewModel.delPost(bean,{ _, message ->
      ToastUtil.showShort(this@TikTokActivity,message)},
      { DialogLoading.getInstance().dismiss() })
  }


  internal fun commentPost(bean: ReqPublishCommentBean){
    likeViewModel.publishComment(bean,{ _, message ->
      ToastUtil.showShort(this@TikTokActivity,message)
      mTikTokVideoAdpater.setNotifyItemChanged(commentIndex,false,UserOperation.COMMENT,null)
    }) {
      DialogLoading.getInstance().dismiss()
    }
  }

  /**
   * The message callback passes false for likeIndex, then rewrites the like count on the page at
   * child 0 from total_like. A count of 0 or less shows the like label instead: total_like 0 shows
   * the label, and 7 shows "7".
   */
  internal fun like(beanReq: LikeBeanReq){
	  likeViewModel.like(beanReq,{ _, _ ->
      mTikTokVideoAdpater.setNotifyItemChanged(likeIndex,false,UserOperation.LIKE,null)
      (mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView).binding.tvVideLikeCount.text = if (videoListData[likeIndex].total_like>0){
        videoListData[likeIndex].total_like.toString()
      }else{
        activity.getString(R.string.like)
      }
	  }) {
      DialogLoading.getInstance().dismiss()
    }

  }


  /**
   * Same shape as like, keyed by unLikeIndex.
   */
  internal fun unLike(beanReq: UnlikeBeanReq){
    likeViewModel.unlike(beanReq,{ _, _ ->
      mTikTokVideoAdpater.setNotifyItemChanged(unLikeIndex,false,UserOperation.UNLIKE,null)
      (mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView).binding.tvVideLikeCount.text = if (videoListData[unLikeIndex].total_like>0){
        videoListData[unLikeIndex].total_like.toString()
      }else{
        activity.getString(R.string.like)
      }
    }) {
      DialogLoading.getInstance().dismiss()
    }

  }

  /**
   * Uses total_collection and the collect label in the same way like uses total_like.
   */
  internal fun collect(bean: ReqCollectionBean){
    likeViewModel.collection(bean,{ _, _ ->
      mTikTokVideoAdpater.setNotifyItemChanged(collectIndex,false,UserOperation.COLLECT,null)
      (mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView).binding.tvVideCollectCount.text = if (videoListData[collectIndex].total_collection>0){
        videoListData[collectIndex].total_collection.toString()
      }else{
        activity.getString(R.string.collect)
      }
    }) {
      DialogLoading.getInstance().dismiss()
    }

  }

  internal fun unCollect(bean: ReqUnCollectBean){
    likeViewModel.unCollection(bean,{ _, _ ->
      mTikTokVideoAdpater.setNotifyItemChanged(unCollectIndex,false,UserOperation.UNCOLLECT,null)
      (mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView).binding.tvVideCollectCount.text = if (videoListData[unCollectIndex].total_collection>0){
        videoListData[unCollectIndex].total_collection.toString()
      }else{
        activity.getString(R.string.collect)
      }
    }) {
      DialogLoading.getInstance().dismiss()
    }

  }

  /**
   * On the message path the on-screen follow button gets the focus text, black text and the
   * radius_share_11_ffd851_ffe400 background.
   */
  internal fun followUser(bean: ReqFollowUserBean){
    likeViewModel.followUser(bean,{ _, message ->
      ToastUtil.showShort(this,message)
      mTikTokVideoAdpater.setNotifyItemChanged(followIndex,false,UserOperation.FOLLOW,null)
      val view = mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView
      view.binding.tvVideoFollow.text = activity.getString(R.string.focus)
      view.binding.tvVideoFollow.setTextColor(activity.getColor(R.color.black))
      view.binding.llVideoFollow.setBackgroundResource(R.drawable.radius_share_11_ffd851_ffe400)
    }) {
      DialogLoading.getInstance().dismiss()
    }
  }


  /**
   * On the message path the button gets white wasFocus text and the outlined background, the
   * reverse of what followUser's message path sets.
   */
  internal fun unFollowUser(bean: ReqUnFollowUserBean){
    likeViewModel.unFollowUser(bean,{ _, message ->
      ToastUtil.showShort(this,message)
      mTikTokVideoAdpater.setNotifyItemChanged(unFollowIndex,false,UserOperation.UNFOLLOW,null)
      val view = mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView
      view.binding.tvVideoFollow.setTextColor(activity.getColor(R.color.white))
      view.binding.tvVideoFollow.text = activity.getString(R.string.wasFocus)
      view.binding.llVideoFollow.setBackgroundResource(R.drawable.radius_share_11_stroke_1_balck)
    }) {
      DialogLoading.getInstance().dismiss()
    }
  }


  /**
   * Requests page commentCommentPage of the replies under commentId. The result comes through the
   * commentComment observer in onDate.
   */
  internal fun getPostCommentComent(){
    val bean = ReqCommentListBean(commentId, commentCommentPage,commentCommentLimit)
    viewModel.commentCommentList(bean,{  _, message ->
      ToastUtil.showShort(this,message)
    },{
      // With the flag cleared, the next commentComment result replaces the dialog data and shows
      // the dialog again instead of appending.
      if (loadMoreComment2 && loadMoreComment2Finish){
        loadMoreComment2 = false
      }
    })
  }
	
	/**
	 * The videoList observer appends the fetched items. The message callback dismisses the loading
	 * dialog that initView opened, since only the observer would dismiss it otherwise.
	 */
	internal fun getVideoList(){
    val bean = RequestVideoListBean(videoPage,videoLimit)
    viewModel.videoList(bean,{  _, message ->
		  ToastUtil.showShort(this,message)
      DialogLoading.getInstance().dismiss()
    },{})
  }

  internal fun shareClick(post: FollowBeanRespData){
    // Stored first because the shareUrl observer and createShareCallBack read the username, cover,
    // content and id from mPostDetails.
    mPostDetails = post
    ShareBottomSheetDialog.getInstance().show(this.supportFragmentManager,"SHARE")
    ShareBottomSheetDialog.getInstance().setOnItemClickListener(object : ShareBottomSheetDialog.OnItemClickListener{
      override fun share(index: Int, bean:ShareBean) {
        // Sheet index 0 gives shareType 1. The shareUrl observer maps 1 to 4 onto WEIXIN, QQ,
        // WEIXIN_CIRCLE and SINA.
        shareType = index+1
        createShareUrl(post, shareType)
      }

      override fun delete() {
        DialogTip.getInstance().setContent(getString(R.string.delPostConfirm))
        DialogTip.getInstance().show(this@TikTokActivity.supportFragmentManager,"DEL_POST")
        // The confirm choice is handled by TikTokActivityDeleteListener.
        DialogTip.getInstance().setOnItemClickListener(TikTokActivityDeleteListener(this@TikTokActivity))
      }
      override fun onResport() {
        ReportActivity.start(this@TikTokActivity, post.id)
      }

      override fun onNoLike() {
        // Moves on to the page after the one playing: with mCurPos 4, it scrolls to 5.
        mIndex = mCurPos + 1
        mRecyclerView!!.scrollToPosition(mIndex)
      }

    })
  }

  private fun getPostDetails(postId:Int){
    val bean = ReqPostDetailsBean(postId)
    // The result replaces the feed through the postDeatils observer.
    viewModel.postDeatils(bean,{  _, message ->
      ToastUtil.showShort(this,message)
      DialogLoading.getInstance().dismiss()
    },{

    })
  }

  private fun createShareUrl(bean: FollowBeanRespData, shareType: Int){
    val bean = ReqShareUrlBean(shareType,bean.id)
    // Asks for a link for this post id and platform code. The reply arrives at the shareUrl
    // observer, which starts the share.
    shareViewModel.createShareUrl(bean,{  _, message ->
      ToastUtil.showShort(this,message)
    },{

    })
  }

  /**
   * Umeng reports the share outcome here. shareIndex names the item whose counters change.
   */
  private val shareListener = object : UMShareListener {
    override fun onStart(p0: SHARE_MEDIA?) {}
    override fun onResult(p0: SHARE_MEDIA?) {
	    ToastUtil.showShort(this@TikTokActivity,getString(R.string.shareSuccess))
	    // Success adds one to total_share locally before the on-screen count is redrawn and the
	    // share is reported.
	    videoListData[shareIndex].total_share+=1

	    val view = mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView
	    view.binding.tvVideForward.text = if (videoListData[shareIndex].total_share>0){
		    videoListData[shareIndex].total_share.toString()
	    }else{
		    activity.getString(R.string.forward)
	    }
	    createShareCallBack()
    }
    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
	    ToastUtil.showShort(this@TikTokActivity,getString(R.string.shareError))
	    // On error the adapter is notified with false for shareIndex, and the forward count is
	    // redrawn from total_share.
	    mTikTokVideoAdpater.setNotifyItemChanged(shareIndex,false,UserOperation.SHARE,null)
	    val view = mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView
	    view.binding.tvVideForward.text = if (videoListData[shareIndex].total_share>0){
		    videoListData[shareIndex].total_share.toString()
	    }else{
		    activity.getString(R.string.forward)
	    }
    }
    override fun onCancel(p0: SHARE_MEDIA?) {
	    ToastUtil.showShort(this@TikTokActivity,getString(R.string.shareCancel))
    }
  }

  private fun createShareCallBack(){
    // Reports the share for mPostDetails, which shareClick sets to the shared item before the
    // dialog opens.
    val bean = ReqShareCallBackBean(shareType,mPostDetails!!.id)
    shareViewModel.createShareCallBack(bean,{ _, _ -> },{})
  }
	
	override fun initView() {
		super.initView()
		llData = findViewById(R.id.ll_data)
		llNoData = findViewById(R.id.ll_no_data)
		// A post id of 0 together with details whose id is 0 means there is nothing to play. The
		// no-data screen is shown with a white status bar, and no player or observers are set up.
		if (mPostId==0&& mPostDetails != null&&mPostDetails!!.id==0){
			setStatusBarWhite()
			llBack = findViewById(R.id.ll_back)
			llData?.visibility = View.GONE
			llNoData?.visibility = View.VISIBLE
			llBack?.setOnClickListener { finish() }
			return
		}
		DialogLoading.getInstance().setTip(getString(R.string.loading))
		// The loading dialog stays up until a fetched page arrives or the fetch reports a message.
		DialogLoading.getInstance().show(this.supportFragmentManager,"")
		setStatusBarTransparent()
		llData?.visibility = View.VISIBLE
    llNoData?.visibility = View.GONE
    ivBack = findViewById(R.id.iv_back)
    ivShare = findViewById(R.id.iv_share)
    ivBack?.setOnClickListener { finish() }
    ivShare?.setOnClickListener { shareClick(videoListData[shareIndex]) }

	  mVideoView = VideoView(this)
	  mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create())
	  mVideoView.setLooping(false)
	  mController = TikTokController(this)
	  mVideoView.setVideoController(mController)
		// onDate registers the observers that take the results of every view model request made
		// here.
		onDate()
	  mIndex = currentPost
	  // The adapter is filled with the launch list before scrolling, so position mIndex exists
	  // when scrollToPosition runs.
	  initRecyclerView()
	  mRecyclerView!!.scrollToPosition(mIndex)
	  getVideoList()
	}

	/**
	 * Every observer here passes true to setNotifyItemChanged, where the message callbacks pass
	 * false, and most also update the matching videoListData item.
	 */
	private fun onDate(){
    viewModel.commentComment.observe(this) {
      // A further page is appended to the open dialog. Otherwise the dialog gets fresh data and is
      // shown with a new CommentLv2ItemClickListener.
      if (loadMoreComment2){
        loadMoreComment2 = false
        loadMoreComment2Finish = true
        Lv2CommentDialog.getInstance().loadMoreData(it!!)
      }else{
        Lv2CommentDialog.getInstance().setData(it!!)
        Lv2CommentDialog.getInstance().show(this@TikTokActivity.supportFragmentManager, "COMMENT2")
        Lv2CommentDialog.getInstance().setOnItemClickListener(CommentLv2ItemClickListener(this))
      }
    }
    likeViewModel.like.observe(this) {
      // When launched from "MINEOHTER", likes, unlikes, comments, collects and uncollects also
      // post DelPostMineOhter with true.
      if (FROM_WHERE == "MINEOHTER"){
        EventBusUtil.eventBus.post(Event.DelPostMineOhter(true, FROM_WHERE))
      }
	    // The adapter gets the new like_id, and the item keeps it with is_like set, so a later
	    // unlike has the id.
	    mTikTokVideoAdpater.setNotifyItemChanged(likeIndex,true,UserOperation.LIKE,it.like_id)
      videoListData[likeIndex].like_id = it.like_id
      videoListData[likeIndex].is_like = true
    }
    likeViewModel.unLike.observe(this){
      if (FROM_WHERE == "MINEOHTER"){
        EventBusUtil.eventBus.post(Event.DelPostMineOhter(true, FROM_WHERE))
      }
	    mTikTokVideoAdpater.setNotifyItemChanged(unLikeIndex,true,UserOperation.UNLIKE,null)
      val view = mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView
      // The tap already took the like off the count. If it is 0 or below, the label text
      // replaces the number.
      videoListData[unLikeIndex].is_like = false
	    view.binding.tvVideLikeCount.text = if (videoListData[unLikeIndex].total_like>0){
        videoListData[unLikeIndex].total_like.toString()
      }else{
        activity.getString(R.string.like)
      }
    }
    likeViewModel.comment.observe(this) {
	    ToastUtil.showShort(this,getString(R.string.commentSuccess))
      if (FROM_WHERE == "MINEOHTER"){
        EventBusUtil.eventBus.post(Event.DelPostMineOhter(true, FROM_WHERE))
      }
	    mTikTokVideoAdpater.setNotifyItemChanged(commentIndex,true,UserOperation.COMMENT,null)
      (mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView).binding.tvVideCommentCount.text = if (videoListData[commentIndex].total_comment>0){
        videoListData[commentIndex].total_comment.toString()
      }else{
        activity.getString(R.string.comment)
      }
    }
    likeViewModel.collect.observe(this) {
	    ToastUtil.showShort(this,getString(R.string.collectSuccess))
      if (FROM_WHERE == "MINEOHTER"){
        EventBusUtil.eventBus.post(Event.DelPostMineOhter(true, FROM_WHERE))
      }
	    mTikTokVideoAdpater.setNotifyItemChanged(collectIndex,true,UserOperation.COLLECT,it.collection_id)
      // The item keeps the returned collection_id, as like does with like_id.
      videoListData[collectIndex].collection_id = it.collection_id
      videoListData[collectIndex].is_collection = true
    }
    likeViewModel.unCollect.observe(this) {
	    ToastUtil.showShort(this,getString(R.string.unCollectSuccess))
      if (FROM_WHERE == "MINEOHTER"){
        EventBusUtil.eventBus.post(Event.DelPostMineOhter(true, FROM_WHERE))
      }
	    mTikTokVideoAdpater.setNotifyItemChanged(unCollectIndex,true,UserOperation.UNCOLLECT,null)
      val view = mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView
      videoListData[unCollectIndex].is_collection = false
	    view.binding.tvVideCollectCount.text = if (videoListData[unCollectIndex].total_collection>0){
		    videoListData[unCollectIndex].total_collection.toString()
	    }else{
		    activity.getString(R.string.collect)
	    }
    }
    likeViewModel.followUser.observe(this) {
	    ToastUtil.showShort(this,getString(R.string.followSuccess))
	    mTikTokVideoAdpater.setNotifyItemChanged(followIndex,true,UserOperation.FOLLOW,it.follow_id)
      videoListData[followIndex].is_follow = true
      // The item keeps follow_id alongside is_follow.
      videoListData[followIndex].follow_id = it.follow_id
    }
    likeViewModel.unFollowUser.observe(this) {
	    ToastUtil.showShort(this,getString(R.string.unFollowSucces))
	    mTikTokVideoAdpater.setNotifyItemChanged(unFollowIndex,true,UserOperation.UNFOLLOW,null)
      videoListData[unFollowIndex].is_follow = false
    }
    likeViewModel.delPost.observe(this) {
      // Deleting a post posts the single event matching FROM_WHERE, then closes this screen.
      if (FROM_WHERE == "FOLLOW"){
        EventBusUtil.eventBus.post(Event.DelPostFollow(true, FROM_WHERE))
      }
      if (FROM_WHERE == "OTHER"){
        EventBusUtil.eventBus.post(Event.DelPostOhter(true, FROM_WHERE))
      }
      if (FROM_WHERE == "MINEOHTER"){
        EventBusUtil.eventBus.post(Event.DelPostMineOhter(true, FROM_WHERE))
      }
      ToastUtil.showShort(this,getString(R.string.delSuccess))
      finish()
	  }
    likeViewModel.delComment.observe(this) {
	    mTikTokVideoAdpater.setNotifyItemChanged(delIndex,true,UserOperation.DELETE,null)
      ToastUtil.showShort(this,getString(R.string.delSuccess))
    }

    viewModel.otherUserInfo.observe(this) {
      // A user info result opens OtherUserInfoActivity for that user's id.
      OtherUserInfoActivity.start(this, it.id)
    }

    shareViewModel.shareUrl.observe(this) {
      val shareImage = mPostDetails!!.video_cover_url
      // Each check keeps platform unless shareType matches, so a code outside 1 to 4 falls back to
      // WEIXIN. For example, shareType 4 gives SINA.
      var platform = SHARE_MEDIA.WEIXIN
      platform = if (shareType == 1) SHARE_MEDIA.WEIXIN else platform
      platform = if (shareType == 2) SHARE_MEDIA.QQ else platform
      platform = if (shareType == 3) SHARE_MEDIA.WEIXIN_CIRCLE else platform
      platform = if (shareType == 4) SHARE_MEDIA.SINA else platform
      // The title is built from the poster's username, the image is the post's cover and the text
      // is its content. shareListener receives the outcome.
      UmUtils.getInstance().shareWeb(it.link, "来自" + mPostDetails!!.username + "的分享", shareImage, mPostDetails!!.content, this, platform, shareListener)
    }

    shareViewModel.createShareCallBack.observe(this) {
    }

    viewModel.postDeatils.observe(this) {
    	// A post details result replaces the whole list with that single post and takes its
    	// comment count.
    	mPostDetails = it
	    videoListData.clear()
	    videoListData.add(mPostDetails!!)
    	commentNumber = it.total_comment
    }
		viewModel.videoList.observe(this) {
			// Appends to both videoListData and the adapter, which keeps positions in step. The
			// first fetched page follows the items passed to start.
			videoListData.addAll(it!!)
			loadFinishVideoList = true
			mTikTokVideoAdpater.loadMoreData(it)
      DialogLoading.getInstance().dismiss()
		}
	}
	
	private fun initRecyclerView() {
		mRecyclerView = findViewById(R.id.rv)
		// ViewPagerLayoutManager pages vertically and reports page changes through
		// OnViewPagerListener.
		val layoutManager = ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)
		mRecyclerView?.layoutManager = layoutManager
	  mRecyclerView?.adapter = mTikTokVideoAdpater
	  layoutManager.setOnViewPagerListener(object :OnViewPagerListener{
		  override fun onInitComplete() {
			  //初始化后自动播放第一个视频
        if (loadFinishVideoList){
          // Reached only after a fetched page has arrived. shareIndex follows the page that plays.
          startPlay(mIndex)
          shareIndex = mIndex
        }

		  }

		  override fun onPageRelease(isNext: Boolean, position: Int) {
			  // Only the page that holds the player releases it. Releasing any other page leaves
			  // playback alone.
			  if (mCurPos == position){
				  mVideoView.release() }
		  }

		  override fun onPageSelected(position: Int, isBottom: Boolean) {
        // Reselecting the playing page returns early, so its clip is not restarted.
        if (mCurPos==position)return
			  shareIndex = position
			  startPlay(position)
		  }
	  })
    // Seeds the adapter with the list passed to start. Fetched pages are appended later by the
    // videoList observer.
    mTikTokVideoAdpater.loadMoreData(videoListData)
  }

  /**
   * 开始播放
   */
  private fun startPlay(position: Int) {
    // Any exception, such as an empty media_list or a child whose tag is not a VideoItemView, is
    // printed and leaves mCurPos unchanged.
    try{
      // Child 0 is taken as the page just settled on. Its container receives the player.
      val view = mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView
      mVideoView.release()
      // The single VideoView must leave the previous page's container before it can be added to
      // the new one, since a View can have only one parent.
      Utils.removeViewFormParent(mVideoView)
      val videoBean = videoListData[position]
      //设置视频地址(播放url)
      mVideoView.setLooping(true)
      // Only the first media item is played. PreloadManager turns its media_url into the URL to
      // play, and looping is switched on here although initView set it off.
      val videoUrl = PreloadManager.getInstance(this).getPlayUrl((videoBean.media_list[0] as Media).media_url)
      LogHelper.d("startPlay: position: $position  url: $videoUrl")
      mVideoView.setUrl(videoUrl)
      // The page's overlay view joins the controller before the player is added under it at child
      // index 0.
      mController!!.addControlComponent(view.binding.tiktokView, true )
      //添加播放器
      //add the player
      view.binding.flContainer.addView(mVideoView, 0)
      //播放
      //play
      mVideoView.start()
      // mCurPos is updated only after start succeeds, so onPageSelected and onPageRelease compare
      // against the page that is actually playing.
      mCurPos = position
    }catch (e:Exception){
      e.printStackTrace()
    }
  }
	
	override fun onBackPressed() {
		// The player handles back first, and the Activity only closes when VideoView.onBackPressed
		// returns false, or when the no-data screen made no player.
		if (mVideoView?.onBackPressed() != true) {
			super.onBackPressed()
      
		}
	}
	
	override fun onResume() {
		super.onResume()
		mVideoView?.resume()
	}
	
	override fun onPause() {
		super.onPause()
		// Playback pauses with the Activity and resumes in onResume.
		mVideoView?.pause()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Frees the player when the Activity is destroyed.
		mVideoView?.release()
	}
}
