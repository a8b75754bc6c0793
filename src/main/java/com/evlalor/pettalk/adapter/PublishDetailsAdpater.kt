/*
 * Drives a RecyclerView for one post's detail screen. Adapter position 0 is a header built from
 * the post and the banner list, and every later position p shows first-level comment
 * postCommentList[p - 1]. Callers load data through addPostData, addBannerData, addCommentData and
 * insertCommentLv1Data, and each of these ends in a full notifyDataSetChanged. Follow and like
 * taps change the model and the views at once, then hand the request to itemCallBack. The caller
 * reports the outcome to setNotifyItemChanged, which rolls failed changes back, stores ids from
 * successful ones and broadcasts the post over the event bus.
 */
package com.evlalor.pettalk.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.banner.BannerInfo
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.evlalor.pettalk.databinding.Lv1CommentItemLayoutBinding
import com.evlalor.pettalk.databinding.RvPostCommentHeaderLayoutBinding
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.DisplayUtil
import com.evlalor.pettalk.utils.FastClickUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.UserOperation
import com.evlalor.pettalk.utils.event.EventBusUtil

/**
 * activity is the Glide lifecycle owner for the banner, avatar and comment images, and is used for
 * string, color and dimension lookups.
 */
class PublishDetailsAdpater(private var activity: Activity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    //帖子评论的顶部视图
    val ITEM_TYPE_HEADER = 0

    //帖子评论的内容
    val ITEM_TYPE_CONTENT = 1
    /**
     * The post shown in the header, null until addPostData or addBannerData runs.
     * setNotifyItemChanged and the header's click and long-press handlers dereference it with !!,
     * so one of those loaders must run first.
     */
    private var mPost: FollowBeanRespData? = null
    /**
     * Index of this post in the caller's list, sent with every SynchronizePastData event. Only
     * addPostData sets it.
     */
    private var currentPost: Int = 0
    /**
     * First-level comments in display order. Adapter position p maps to index p - 1 because
     * position 0 is the header.
     */
    private val postCommentList: MutableList<ReqCommentLv1> by lazy {
        ArrayList<ReqCommentLv1>()
    }

    private val bannerList: MutableList<BannerInfo> by lazy {
        ArrayList<BannerInfo>()
    }
    /**
     * Read once when the adapter is built, with 0 when no user id is stored. The ownership checks
     * in the loaders compare against this snapshot.
     */
    private val myUserId: Int = SpUtils.getInstance().getValue("userId", 0)


    /**
     * Replaces the comment list instead of appending to it, so it fits a first load or a refresh.
     * addCommentData is the appending path.
     */
    fun addPostData(post: FollowBeanRespData, comment: List<ReqCommentLv1>, index: Int) {
        mPost = post
        currentPost = index
        postCommentList.clear()
        postCommentList.addAll(comment)
        // isOwner is recomputed on every load so the header can hide the follow button on the
        // viewer's own post. For example, user_id 42 with stored userId 42 gives isOwner true.
        if (mPost!!.user_id == myUserId) {
            mPost!!.isOwner = true
        } else {
            mPost!!.isOwner = false
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the banners and post but keeps the loaded comments. currentPost keeps the index
     * set by addPostData.
     */
    fun addBannerData(bannerData: List<BannerInfo>, post: FollowBeanRespData) {
        bannerList.clear()
        bannerList.addAll(bannerData)
        mPost = post
        if (mPost!!.user_id == myUserId) {
            mPost!!.isOwner = true
        } else {
            mPost!!.isOwner = false
        }
        notifyDataSetChanged()
    }

    /**
     * Appends without resetting, so passing the same page twice shows its comments twice.
     */
    fun addCommentData(comment: List<ReqCommentLv1>) {
        postCommentList.addAll(comment)
        notifyDataSetChanged()
    }

    /**
     * A new comment goes to index 0, which is adapter position 1, directly under the header.
     */
    fun insertCommentLv1Data(comment: ReqCommentLv1) {
        postCommentList.add(0, comment)
        notifyDataSetChanged()
    }

    /**
     * Reconciles a change already applied on screen with the server result. On failure it undoes
     * the local flag and count. On success it stores the id passed in integer, which must then be
     * non-null for LIKE, COLLECT and FOLLOW. position indexes postCommentList for LIKE, UNLIKE and
     * DELETE and is not read for the post-level operations.
     */
    fun setNotifyItemChanged(position: Int, success: Boolean, type: UserOperation, integer: Int?) {
        when (type) {
            // LIKE and UNLIKE come from the comment rows; position is an index into
            // postCommentList. The like count is lowered by one here because a failed LIKE is
            // assumed to have already added one.
            UserOperation.LIKE -> {
                if (!success) {
                    postCommentList[position].is_like = !postCommentList[position].is_like
                    postCommentList[position].total_like -= 1
                } else {
                    postCommentList[position].like_id = integer!!
                }
            }
            // An UNLIKE failure restores the like and adds back the one the tap handler removed.
            // For example, 3 likes shown as 2 after the tap go back to 3.
            UserOperation.UNLIKE -> {
                if (!success) {
                    postCommentList[position].is_like = !postCommentList[position].is_like
                    postCommentList[position].total_like += 1
                }
            }
            // Only a successful comment raises the post's total, which the header shows after the
            // rebind below.
            UserOperation.COMMENT -> {
                if (success)
                    mPost!!.total_comment += 1
            }
            UserOperation.COLLECT -> {
                // On failure, is_collection is reset to false and total_collection loses one. This
                // undoes a collect that was counted before the request.
                if (!success) {
                    mPost!!.is_collection = false
                    mPost!!.total_collection -= 1
                } else {
                    mPost!!.collection_id = integer!!
                }
            }
            UserOperation.UNCOLLECT -> {
                if (!success) {
                    mPost!!.is_collection = true
                    mPost!!.total_collection += 1
                }
            }
            UserOperation.FOLLOW -> {
                if (!success) {
                    mPost!!.is_follow = false
                } else {
                    mPost!!.follow_id = integer!!
                }
            }
            UserOperation.UNFOLLOW -> {
                if (!success) {
                    mPost!!.is_follow = true
                }
            }
            // is_delete 1 makes the next bind show the deleted layout for this comment, and 0
            // keeps the normal layout.
            UserOperation.DELETE -> {
                if (success) {
                    postCommentList[position].is_delete = 1
                } else {
                    postCommentList[position].is_delete = 0
                }
            }
            else -> {

            }
        }
        // Posted on every call, whatever the operation or outcome, so subscribers get the post
        // with its reconciled follow, collection and comment state together with currentPost.
        EventBusUtil.getEventBus().post(Event.SynchronizePastData(currentPost, mPost!!))
        notifyDataSetChanged()
    }


    /**
     * viewType comes from getItemViewType. The header type inflates the post header layout, and
     * any other value inflates the first-level comment row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_HEADER) {
            val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_post_comment_header_layout, parent, false)
            HeaderView(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.lv1_comment_item_layout, parent, false)
            ItemBodyView(view)
        }
    }
    inner class HeaderView(item: View) : RecyclerView.ViewHolder(item) {

        /**
         * Bound lazily on first access, so each holder creates its binding once and reuses it on
         * every rebind.
         */
        val headerView: RvPostCommentHeaderLayoutBinding by lazy {
            RvPostCommentHeaderLayoutBinding.bind(item)
        }
    }

    inner class ItemBodyView(item: View) : RecyclerView.ViewHolder(item) {
        val itemBinding: Lv1CommentItemLayoutBinding by lazy {
            Lv1CommentItemLayoutBinding.bind(item)
        }
    }

    override fun getItemCount(): Int {

        // The extra one is the header, so the count is 1 even with no comments.
        return postCommentList.size + 1
    }

    override fun getItemViewType(position: Int): Int {

        return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderView) {
            //banner
            holder.headerView.xBanner.setBannerData(R.layout.banner_item_layout, bannerList)
            // Banner taps do nothing. Long presses on a banner image are handled in loadImage
            // below.
            holder.headerView.xBanner.setOnItemClickListener { banner, item, itemView, index -> }
            //同步指示器
            holder.headerView.xBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    holder.headerView.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    holder.headerView.indicatorView.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // With 0 or 1 banner, looping, autoplay and swiping are turned off. With 2 or more,
            // the banner loops and advances every 3000 ms.
            if (bannerList.size <= 1) {
                holder.headerView.xBanner.setHandLoop(false)
                holder.headerView.xBanner.setAutoPlayAble(false)
                holder.headerView.xBanner.setEnabled(false)
            } else {
                holder.headerView.xBanner.setHandLoop(true)
                holder.headerView.xBanner.setAutoPlayAble(true)
                holder.headerView.xBanner.setAutoPlayTime(3000)
                holder.headerView.xBanner.setEnabled(true)
            }
            //indicatorView
            val indicatorView = holder.headerView.indicatorView
            indicatorView.setSlideMode(0)
            indicatorView.setIndicatorStyle(0)
            // The indicator's page count follows bannerList, so it stays in step only because
            // every list change ends in notifyDataSetChanged and this header rebinds.
            indicatorView.setPageSize(bannerList.size)
            indicatorView.setSliderWidth(DisplayUtil.px2dip(64f, activity))
            indicatorView.notifyDataChanged()

            //loadBanner
            holder.headerView.xBanner.loadImage { banner, item, itemView, index ->
                val ivBanner = itemView.findViewById<ImageView>(R.id.iv_banner)
                // index is the banner page being loaded and picks the matching URL from
                // bannerList.
                Glide.with(activity).load(bannerList[index].mUrl).placeholder(R.mipmap.icon_follow_placeholder).into(ivBanner)
                //长按删除
                ivBanner.setOnLongClickListener {
                    // Long-pressing any banner image asks the callback to delete the whole post,
                    // by post id.
                    itemCallBack!!.onLongClickViewDelPost(mPost!!.id)
                    true
                }
            }
            //user Info
            val manager = Glide.with(activity)
            manager.load(mPost?.avatar).placeholder(R.mipmap.icon_placeholder).into(holder.headerView.ivUserHeader)
            holder.headerView.tvUserName.text = mPost?.username
            // The follow button is hidden when the viewer already follows, when the post is the
            // viewer's own (by isOwner or by a fresh read of the stored userId), or when both
            // users follow each other. Otherwise it shows the follow label on the yellow
            // background.
            if (mPost?.is_follow == true) {
                holder.headerView.llFollow.setBackgroundResource(R.drawable.radius_share_11_white)
                holder.headerView.tvFollow.text = activity.getString(R.string.wasFocus)
                holder.headerView.llFollow.visibility = View.GONE
            } else if (mPost?.isOwner == true) {
                //自己的帖子是否显示关注按钮
                holder.headerView.llFollow.setBackgroundResource(R.drawable.radius_share_11_white)
                holder.headerView.tvFollow.text = activity.getString(R.string.wasFocus)
                holder.headerView.llFollow.visibility = View.GONE
            } else if (mPost?.is_friend == true) {
                //双向关注 不显示关注按钮
                holder.headerView.llFollow.setBackgroundResource(R.drawable.radius_share_11_white)
                holder.headerView.tvFollow.text = activity.getString(R.string.wasFocus)
                holder.headerView.llFollow.visibility = View.GONE
            } else if (mPost?.user_id == SpUtils.getInstance().getValue("userId", 0)) {
                holder.headerView.llFollow.setBackgroundResource(R.drawable.radius_share_11_white)
                holder.headerView.tvFollow.text = activity.getString(R.string.wasFocus)
                //自己的帖子的时候不显示关注按钮
                holder.headerView.llFollow.visibility = View.GONE
            } else {
                holder.headerView.llFollow.setBackgroundResource(R.drawable.radius_share_11_ffd851_ffe400)
                holder.headerView.tvFollow.text = activity.getString(R.string.focus)
                //双向关注或自己的帖子是否显示关注按钮
                if (mPost?.is_friend == true) {
                    //双向关注 不显示关注按钮
                    holder.headerView.llFollow.visibility = View.GONE
                } else {
                    //自己的帖子是否显示关注按钮
                    if (mPost?.isOwner == true) {
                        holder.headerView.llFollow.visibility = View.GONE
                    } else {
                        holder.headerView.llFollow.visibility = View.VISIBLE
                    }
                }
            }
            holder.headerView.llFollow.setOnClickListener {
                if (mPost!!.is_follow) {
                    // position is 0 here, the header's adapter position. The button changes before
                    // the request, so a failure must reach setNotifyItemChanged to undo it.
                    itemCallBack!!.onUnFollow(mPost!!.follow_id, position, UserOperation.UNFOLLOW)
                    holder.headerView.llFollow.setBackgroundResource(R.drawable.radius_share_11_ffd851_ffe400)
                    holder.headerView.tvFollow.text = activity.getString(R.string.focus)
                } else {
                    itemCallBack!!.onFollow(mPost!!.user_id, position, UserOperation.FOLLOW)
                    holder.headerView.llFollow.setBackgroundResource(R.drawable.radius_share_11_white)
                    holder.headerView.tvFollow.text = activity.getString(R.string.wasFocus)
                }
                // The toggle comes after the branch, so the branch above reads the state from
                // before the tap.
                mPost!!.is_follow = !mPost!!.is_follow
            }

            holder.headerView.ivUserHeader.setOnClickListener {
                itemCallBack!!.openOtherUserInfo(position, mPost!!.user_id)
            }
            holder.headerView.tvDetailsContent.text = mPost?.content
            holder.headerView.tvPostTime.text = mPost?.create_date

            if (mPost?.total_comment==null){
                holder.headerView.tvCommentCount.text = "暂无评论"
            }else{
                // commentNumber is a template whose "000" slot is replaced by the count. For
                // example, total_comment 7 puts "7" where "000" was.
                holder.headerView.tvCommentCount.text = activity.getString(R.string.commentNumber).replace("000",(mPost?.total_comment.toString()))
            }

        }
        if (holder is ItemBodyView) {
            //设置头像
            val lv = postCommentList[position-1]

            Glide.with(activity).load(lv.reply_avatar).placeholder(R.mipmap.icon_placeholder).into(holder.itemBinding.ivCommentHeader)
            holder.itemBinding.ivCommentHeader.setOnClickListener {
                // Passes the adapter position, not the list index, unlike the like, reply and
                // delete callbacks, which pass position - 1.
                itemCallBack!!.openOtherUserInfo(position, lv.reply_user_id)
            }
            //设置点赞
            holder.itemBinding.tvLikeCount.text =
                    if (lv.total_like > 0)
                        lv.total_like.toString()
                    else
                        activity.getString(R.string.like)
            if (lv.is_like) {
                loadIcon(R.mipmap.icon_like, holder.itemBinding.ivCommentLike, R.mipmap.icon_like)
            } else {
                loadIcon(
                        R.mipmap.icon_details_un_like_black,
                        holder.itemBinding.ivCommentLike,
                        R.mipmap.icon_details_un_like_black
                )
            }
            LogHelper.d("==========" + mPost?.toJson())
            holder.itemBinding.llLike.setOnClickListener {
                // When FastClickUtils.isFastClick(300) reports a rapid repeat, the tap is dropped
                // before any model change.
                if (FastClickUtils.isFastClick(300))return@setOnClickListener

                // A deleted comment can't be liked or unliked.
                if (lv.is_delete==0){
                    val index=position-1
                    // comment and lv refer to the same element while the row is bound, so the
                    // label below reads the updated count. For example, total_like 1 with is_like
                    // true becomes 0, and the label falls back to the like text.
                    val comment=postCommentList[index]
                        if (lv.is_like) {
                            comment.total_like-=1
                            holder.itemBinding.tvLikeCount.text =
                                if (lv.total_like > 0)
                                    lv.total_like.toString()
                                else
                                    activity.getString(R.string.like)
                            loadIcon(
                                    R.mipmap.icon_details_un_like_black,
                                    holder.itemBinding.ivCommentLike,
                                    R.mipmap.icon_details_un_like_black
                            )
                            //取消点赞
                            itemCallBack!!.onUnLike(
                                    lv.like_id,
                                    index,
                                    UserOperation.UNLIKE
                            )
                        } else {
                            comment.total_like+=1
                            holder.itemBinding.tvLikeCount.text =
                                if (lv.total_like > 0)
                                    lv.total_like.toString()
                                else
                                    activity.getString(R.string.like)
                            loadIcon(
                                    R.mipmap.icon_like,
                                    holder.itemBinding.ivCommentLike,
                                    R.mipmap.icon_like
                            )
                            //点赞
                            itemCallBack!!.onLike(lv.id, index, UserOperation.LIKE,2)
                        }
                        // The flag flips after the branch, so both branches read the state from
                        // before the tap. setNotifyItemChanged flips it back on failure.
                        postCommentList[index].is_like = !postCommentList[index].is_like
                }
            }

            if (lv.is_delete == 0) {

                holder.itemBinding.llNoDel.visibility=View.VISIBLE
                holder.itemBinding.llDel.visibility=View.GONE
                //未被删除
                //设置名字
                holder.itemBinding.tvCommentName.text = lv.reply_username
                //评论内容
                holder.itemBinding.tvCommentContent.text = lv.reply_content
                //设置评论
                if (lv.second_comment_list.isEmpty()){
                    // The reply label stands in for a count when no second-level comments are
                    // loaded. Otherwise total_comment fills the "000" slot in commentCount.
                    holder.itemBinding.tvCommentCount.text = activity.getString(R.string.reply)
                }else{
                    val count = lv.total_comment.toString()
                    holder.itemBinding.tvCommentCount.text = activity.getString(R.string.commentCount).replace("000",count)
                }
                //设置评论时间
                holder.itemBinding.tvCommentTime.text = lv.create_date
                //评论
                holder.itemBinding.llReply.setOnClickListener {
                    // Passes the list index and the comment itself, so the callback can reply
                    // under that comment.
                    itemCallBack!!.onReple(position-1,lv)
                }
                //长按删除
                holder.itemBinding.root.setOnLongClickListener{
                    if (lv.is_delete==0){
                        // Deletion is offered with the list index and DELETE only while the
                        // captured comment's is_delete is still 0.
                        itemCallBack!!.onLongClickViewDelComment(position-1,lv,UserOperation.DELETE)
                    }
                    true
                }
            }else{
                //被删除
                holder.itemBinding.llNoDel.visibility=View.GONE
                holder.itemBinding.llDel.visibility=View.VISIBLE
                // A deleted row swaps to the llDel layout and hides its body, but its name,
                // content, time and reply count are still filled in.
                holder.itemBinding.llDelCommentBody.visibility=View.GONE
                holder.itemBinding.tvDelCommentName.text = lv.reply_username
                holder.itemBinding.tvDelCommentContent.text = lv.reply_content
                holder.itemBinding.tvDelCommentCount.text = lv.reply_content
                holder.itemBinding.tvDelCommentTime.text = lv.create_date
                if (lv.second_comment_list.isEmpty()){
                    holder.itemBinding.tvDelCommentCount.text = activity.getString(R.string.reply)
                }else{
                    val count = lv.total_comment.toString()
                    holder.itemBinding.tvDelCommentCount.text = activity.getString(R.string.commentCount).replace("000",count)
                }
                holder.itemBinding.tvDelCommentCount.setTextColor(activity.getColor(R.color.FF9C9C9B))
                // Tints the count and arrow grey. SRC_IN keeps the icon's shape and replaces its
                // colors.
                holder.itemBinding.ivDetailsRight.setColorFilter(ContextCompat.getColor(activity, R.color.FF9C9C9B),PorterDuff.Mode.SRC_IN)
            }
        }
    }


    /**
     * Loads a remote image as a bitmap, center-cropped with 13 px rounded corners. Glide is given
     * the application context, so the request does not follow the activity's lifecycle.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication())
                .asBitmap()
                .load(url)
                .transform(CenterCrop(), RoundedCorners(13))
                .placeholder(placeholder)
                .into(iv)
    }

    /**
     * Same pipeline as loadIv, but for a drawable resource id. It swaps the like icon, and the
     * same resource serves as placeholder so the icon shows while loading.
     */
    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication())
                .asBitmap()
                .load(icon)
                .transform(CenterCrop(), RoundedCorners(13))
                .placeholder(placeholder)
                .into(iv)
    }

    /**
     * Every user action in the adapter goes out through this interface. Position arguments are
     * adapter positions for the follow and profile taps, and postCommentList indexes for comment
     * likes, replies and deletes.
     */
    interface OnItemClickListener {
        fun onItemClick(bean: FollowBeanRespData)
        fun onFollow(be_user_id: Int, position: Int, type: UserOperation)
        fun onUnFollow(followId: Int, position: Int, type: UserOperation)
        fun onLike(likeId: Int, position: Int, type: UserOperation,likeType: Int)
        fun onUnLike(likeId: Int, position: Int, type: UserOperation)
        fun onInputClike(postId: Int, position: Int, type: UserOperation)
        fun onCollect(postId: Int, position: Int, type: UserOperation)
        fun onUnCollect(collectId: Int, position: Int, type: UserOperation)
        fun onLongClickViewDelPost(postId: Int)
        fun onLongClickViewDelComment(index: Int, bean: ReqCommentLv1, type: UserOperation)
        fun synchronizePastData(index: Int, bean: FollowBeanRespData)
        fun onReple(index: Int, bean: ReqCommentLv1)
        fun openOtherUserInfo(index: Int, userId: Int)
    }

    /**
     * Must be set before any row is clicked, because the handlers call it with !!.
     */
    var itemCallBack: OnItemClickListener? = null

}
