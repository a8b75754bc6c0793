/*
 * Shows a paged list of message entries of one type, taken from the launch intent, and lets the
 * user like, unlike, comment on, follow, privately message or open the profile of the sender of
 * each row. Every action goes through MessageViewModel or LikeViewModel. Before each request the
 * activity stores the tapped row's index or item in a field. Later, the LiveData observers
 * registered in onDate, or the request's code/message callback, read that field to redraw the row
 * or open the next screen. The isRefresh and isLoadMore flags, set by the pull gestures, decide
 * whether a returned page replaces or extends the list.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.MessageLikeFansCollextAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.messageBind.ReqMessageBindBean
import com.evlalor.pettalk.bean.messageList.ReqMessageListBean
import com.evlalor.pettalk.bean.messageList.RespMessageListBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.databinding.ActivityMessageLikeCollcetBinding
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.model.MessageViewModel
import com.evlalor.pettalk.utils.IMUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.MineEnum
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation
import com.evlalor.pettalk.utils.event.EventBusUtil

class MessageLikeFansCollectActivity :BaseActivity<ActivityMessageLikeCollcetBinding>(){
    /**
     * Page number sent with each list request; load-more increments it first and a failed
     * load-more decrements it, so the same page is asked for again on the next attempt.
     */
    private var page = 1
    /**
     * Page size: the first load uses 15, but pull-to-refresh sets it to 10 and it stays 10 for
     * every later load-more, e.g. refresh then load-more asks for page 2 with limit 10.
     */
    private var limit = 15
    /**
     * Together with isLoadMore this decides how the list observer treats a page; the first load
     * has both false, so its rows are appended to the empty list.
     */
    private var isRefresh = false
    private var isLoadMore = false
    /**
     * Row indexes of the last follow, unlike and like taps; they are read when the reply arrives,
     * so the row redrawn is the one tapped most recently.
     */
    private var collcetIndex = 0
    internal var unLikeIndex = 0
    internal var likeIndex = 0
    private var isFrist:Boolean = true
    /**
     * Row chosen for a private message; the messageBind observer dereferences it with !!, so
     * onPrivateMessage must set it before that observer fires.
     */
    internal var mRespMessageListBean:RespMessageListBean?=null
    /**
     * Tells the otherUserInfo observer whether a profile result should open OtherUserInfoActivity
     * (true) or be posted as a private-message event (false).
     */
    internal var jumpOtherInfoPage = false
    private var targetId = ""
    private val screenType: Int by lazy { intent.getIntExtra("type", TYPE) }
    internal val viewModel: MessageViewModel by lazy { ViewModelProvider(this).get(MessageViewModel::class.java) }
    private val likeViewModel: LikeViewModel by lazy { ViewModelProvider(this).get(LikeViewModel::class.java) }
    /**
     * Activity's own copy of the loaded rows, kept in step with the adapter; showContentView
     * checks this list, not the adapter, to choose between the list and the empty view.
     */
    val messageListData: MutableList<RespMessageListBean> by lazy { mutableListOf() }
    private val mAdapter: MessageLikeFansCollextAdapter by lazy {
        // The type is read when the adapter is first created, from the intent that started this screen.
        MessageLikeFansCollextAdapter(this, screenType).apply {
            callBack = (object :MessageLikeFansCollextAdapter.OnItemClickListener{
                override fun onItemClick(index:Int, bean: RespMessageListBean, type: MineEnum) {  //前往帖子详情
                    // Only like and comment rows open a post: media type 1 goes straight to
                    // PublishDetailsActivity, any other type first fetches the post, and the
                    // postDeatils observer then opens TikTokActivity.
                    when(type){
                        MineEnum.LIKE->{
                            if (bean.post_media_type!=1) {
                                postDeatils(bean.post_id)
                            } else {
                                PublishDetailsActivity.start(this@MessageLikeFansCollectActivity, bean.post_id, index, "MESSAGE", 0, bean.post_media_type)
                            }
                        }
                        MineEnum.COMMENT->{
                            if (bean.post_media_type!=1) {
                                postDeatils(bean.post_id)
                            }else{
                                PublishDetailsActivity.start(this@MessageLikeFansCollectActivity, bean.post_id, index, "MESSAGE", 0, bean.post_media_type)
                            }
                        }
                        else -> {}
                    }
                }

                override fun onUnLike(index: Int, bean: RespMessageListBean,type:UserOperation) {  //取消点赞
                    unLikeIndex = index
                    unLike(UnlikeBeanReq(bean.like_id))
                }

                override fun onLike(index: Int, bean: RespMessageListBean,type:UserOperation) { //点赞

                    likeIndex = index
                    val req = LikeBeanReq(2, bean.post_id, bean.reply_comment_id)
                    like(req)
                }

                override fun onComment(index: Int,  bean: RespMessageListBean,type:UserOperation) { //评论
                    EditInputActivity.start(this@MessageLikeFansCollectActivity,object : EditInputActivity.OnInputFinishListen{
                        override fun onComplete(content: String) {
                            LogHelper.d(content)
                            // The comment is sent only after the input screen reports completion;
                            // the comment observer shows the success toast.
                            commentPost(ReqPublishCommentBean(2,content,bean.post_id,bean.reply_comment_id))
                        }
                    })
                }

                override fun onFollow(index: Int, bean: RespMessageListBean,type:UserOperation) { //关注
                    collcetIndex = index
                    followUser(ReqFollowUserBean(bean.from_user_id))
                }

                override fun onPrivateMessage(index: Int, item0: RespMessageListBean) {  //私信
                    mRespMessageListBean = item0
                    bingMessage(item0)
                }

                override fun openOtherUserInfo(index: Int, userId: Int) {   //打开别人的详情页
                    jumpOtherInfoPage = true
                    // The flag is set before the request so the result opens the profile page; if
                    // the call reports a code and message instead, the flag is cleared so a later
                    // result is not taken as a profile jump.
                    viewModel.otherUserInfo(ReqOtherUserInfoBean(userId),{_,_-> jumpOtherInfoPage = false },{})
                }
            })
        }
    }

    internal fun bingMessage(item0: RespMessageListBean?) {
        // Throws if item0 is null; a successful bind is handled by the messageBind observer, which
        // continues with the profile request and the IM conversation.
        viewModel.messageBind(ReqMessageBindBean(item0!!.from_user_id),{code,msg-> ToastUtil.showShort(this,msg) },{dismissLoadingDialog() })
    }

    private fun otherUserInfo(reqOtherUserInfoBean: ReqOtherUserInfoBean) {
        viewModel.otherUserInfo(reqOtherUserInfoBean,{_,msg-> ToastUtil.showShort(this,msg) },{dismissLoadingDialog()})
    }


    private fun messageList(bean: ReqMessageListBean) {
          // On a code/message reply a failed load-more undoes its page++, e.g. page 3 fails and
          // drops back to 2; the final callback runs in either case, stopping the spinner and
          // updating the empty-state view.
          viewModel.messageList(bean,{_,msg->
              ToastUtil.showShort(this,msg)
              if (isLoadMore) page--
          },{
              dismissLoadingDialog()
              finishRefreshAndLoadMore()
              showContentView()
          })
    }

    private fun showContentView() {
        if (messageListData.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }
    internal fun followUser(reqBean: ReqFollowUserBean) {
        // The tapped row is redrawn with false when the follow call reports a code and message;
        // the followUser observer redraws it with true and the new follow_id.
        likeViewModel.followUser(reqBean,{_,_->
            mAdapter.setNotifyItemChanged(collcetIndex,false,UserOperation.COLLECT,null)
        },{dismissLoadingDialog() })
    }
    //获取帖子详情
    internal fun postDeatils(id: Int) {
        viewModel.postDeatils(ReqPostDetailsBean(id),{_,msg-> ToastUtil.showShort(this,msg) },{})
    }

    //点赞
    internal fun like(beanReq: LikeBeanReq) {
        // Same pattern as followUser: false on a code/message reply, true plus the returned
        // like_id from the likeViewModel.like observer.
        likeViewModel.like(beanReq,{_,_->
            mAdapter.setNotifyItemChanged(likeIndex,false,UserOperation.LIKE,null)
        },{dismissLoadingDialog() })
    }

    //取消点赞
    internal fun unLike(beanReq: UnlikeBeanReq) {
        likeViewModel.unlike(beanReq,{_,_->
            mAdapter.setNotifyItemChanged(unLikeIndex,false,UserOperation.UNLIKE,null)
        },{dismissLoadingDialog() })
    }

    internal fun commentPost(bean: ReqPublishCommentBean) {
        likeViewModel.publishComment(bean,{_,msg->
            ToastUtil.showShort(this,msg)
        },{dismissLoadingDialog() })
    }

    /**
     * Grows by one post each time postDeatils returns, and the whole accumulated list is handed to
     * TikTokActivity.
     */
    private val videoListData: MutableList<FollowBeanRespData> by lazy { mutableListOf() }

    companion object {
        /**
         * These are companion-level, so they are shared by every instance. start() overwrites them
         * before launching, and onViewBing reads whatever TITLE is current.
         */
        private var TITLE = AppGlobals.application.getString(R.string.havaLikeAndCollect)
        /**
         * Fallback for the "type" extra when screenType is first read.
         */
        private var TYPE = 1

        fun start(context: Activity, title: String, type: Int) {
            this.TYPE = type
            this.TITLE = title
            // Only the type travels in the intent; the title reaches the new screen through TITLE
            // alone.
            context.startActivity(Intent(context, MessageLikeFansCollectActivity::class.java).putExtra("type", type))
        }
    }

    override fun getViewBind(): ActivityMessageLikeCollcetBinding {
        return ActivityMessageLikeCollcetBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Runs after a successful bind: it requests the saved sender's profile, whose result is
        // posted as Event.PrivateMessage unless a profile tap is pending, and opens an IM
        // conversation using the current user's id, avatar and name read from SpUtils.
        viewModel.messageBind.observe(this, Observer {
            //需要获取用户信息
            targetId = mRespMessageListBean!!.from_user_id.toString()
            //获取目标用户信息
            otherUserInfo(ReqOtherUserInfoBean(mRespMessageListBean!!.from_user_id))
            val getUid = SpUtils.getInstance().getValue("userId", 0).toString()
            val avatar = SpUtils.getInstance().getValue("avatar", "") as String
            val getUserName = SpUtils.getInstance().getValue("userName", "") as String
            IMUtils.getInstance().privateMessage(getUserName, avatar, getUid, targetId, mRespMessageListBean!!.from_username,mRespMessageListBean!!.from_avatar)
        })
        viewModel.otherUserInfo.observe(this, Observer {
            if (jumpOtherInfoPage) {
                // Cleared before starting the activity so the next result, such as one from a
                // private-message bind, is posted as an event instead.
                jumpOtherInfoPage = false
                OtherUserInfoActivity.start(this@MessageLikeFansCollectActivity, it.id)
            } else {
                EventBusUtil.getEventBus().post(Event.PrivateMessage(it))
            }
        })
        viewModel.messageListData.observe(this, Observer {
            finishRefreshAndLoadMore()
           // A refresh replaces both lists; any other load, including the first one, appends.
           if (isRefresh){
               messageListData.apply {
                   clear()
                   addAll(it)
               }
               mAdapter.setListData(it.toMutableList())
           }else{
               messageListData.addAll(it)
               mAdapter.setLoadMoreData(it.toMutableList())
           }
        })
        likeViewModel.like.observe(this, Observer {
            mAdapter.setNotifyItemChanged(likeIndex, true, UserOperation.LIKE,it.like_id)
        })
        likeViewModel.unLike.observe(this, Observer {
            mAdapter.setNotifyItemChanged(unLikeIndex,true,UserOperation.UNLIKE,null)
        })
        likeViewModel.comment.observe(this, Observer {
            ToastUtil.showShort(this,getString(R.string.commentSuccess))
        })
        likeViewModel.followUser.observe(this, Observer {
            ToastUtil.showShort(this,getString(R.string.followSuccess))
            mAdapter.setNotifyItemChanged(collcetIndex,true,UserOperation.COLLECT,it.follow_id)
        })
        viewModel.postDeatils.observe(this, Observer {
            videoListData.add(it)
            TikTokActivity.start(this@MessageLikeFansCollectActivity, it.id, "OTHER", current = 0, commentCount = it.total_comment, videoList = videoListData, bean = it)
        })
    }

    override fun onViewBing() {
        binding.tvEdTitle.text = TITLE
        binding.llBack.setOnClickListener { finish() }
        // SRC_IN keeps the icon's shape and replaces its colour with the given one.
        binding.ivLeft.setColorFilter(
            ContextCompat.getColor(this, R.color.FF332218),
            PorterDuff.Mode.SRC_IN
        )
        with(binding.rv){
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            page++
            isRefresh = false
            isLoadMore = true
            isFrist = false
            messageList(ReqMessageListBean(screenType, page, limit))
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            page = 1
            limit = 10
            isRefresh = true
            isLoadMore = false
            isFrist = false
            messageList(ReqMessageListBean(screenType, page, limit))
        }
        // Initial load with page 1 and limit 15; isRefresh and isLoadMore are both false here, so
        // the result is appended and no refresh indicator needs finishing.
        messageList(ReqMessageListBean(screenType, page, limit))
    }

    /**
     * Stops only the indicator matching the current gesture; it is called from both the list
     * observer and the request's final callback, so the indicator stops whether or not a page
     * arrives.
     */
    private fun finishRefreshAndLoadMore() {
        if (isRefresh) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }
}
