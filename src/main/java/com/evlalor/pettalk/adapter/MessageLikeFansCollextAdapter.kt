/*
 * Shows message notifications in a RecyclerView using one of three row layouts, chosen once from
 * the constructor's type (1 likes and collections, 2 new fans, anything else comments) and shared
 * by every row. Data comes in through setListData, which replaces the list, or setLoadMoreData,
 * which appends to it. Each bind fills the row and loads images with Glide. Follow and like taps
 * change the bean and the row at once, then report to callBack; the caller later passes the server
 * result to setNotifyItemChanged, which undoes the change on failure or stores the returned id on
 * success.
 */
package com.evlalor.pettalk.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.messageList.RespMessageListBean
import com.evlalor.pettalk.databinding.RvAddNewFansItemLayoutBinding
import com.evlalor.pettalk.databinding.RvHavaCommentItemLayoutBinding
import com.evlalor.pettalk.databinding.RvLikeCollectItemLayoutBinding
import com.evlalor.pettalk.utils.MineEnum
import com.evlalor.pettalk.utils.UserOperation

class MessageLikeFansCollextAdapter(
    val activity: Activity,
    val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var callBack: OnItemClickListener? = null

    /**
     * Set from the constructor in init; onCreateViewHolder reads this and ignores its viewType
     * argument.
     */
    private var TYPE = 1//1、点赞和收藏  2、新增粉丝  3、有新评论啦
    /**
     * Every bind reads this list at bean.type - 1, so bean.type must be 1 to 6; for example type 3
     * gives collcetYourPost, while 0 or 7 throws IndexOutOfBoundsException.
     */
    private val typeContent = listOf(
        R.string.likeYourPost,
        R.string.likeYourComment,
        R.string.collcetYourPost,
        R.string.commentYourPost,
        R.string.commentYourComent,
        R.string.collectYour
    )

    /**
     * Reconciles a row with the server after a tap has already changed it. For example, liking a
     * row with total_like 5 sets it to 6 and is_like to true; a failed LIKE flips is_like back and
     * returns the count to 5, while a successful one stores id as like_id, which must then be
     * non-null. UNLIKE and FOLLOW follow the same pattern. A failed COLLECT only clears
     * is_collect. Any other operation changes nothing, but the whole list is still redrawn.
     */
    fun setNotifyItemChanged(index: Int, success: Boolean, type: UserOperation, id: Int?){
        //更新信息  1、点赞、取消点赞  2、关注、取关
        when(type){
            UserOperation.COLLECT -> {
                if (!success){
                    messageList[index].is_collect = false
                }
            }
            UserOperation.LIKE -> {
                if (!success){
                    messageList[index].is_like = !messageList[index].is_like
                    messageList[index].total_like = messageList[index].total_like - 1
                }else{
                    messageList[index].like_id = id!!
                }
            }
            UserOperation.UNLIKE -> {
                if (!success){
                    messageList[index].is_like = !messageList[index].is_like
                    messageList[index].total_like = messageList[index].total_like + 1
                }
            }
            UserOperation.FOLLOW -> {
                if (!success){
                    messageList[index].is_follow = !messageList[index].is_follow
                    messageList[index].total_follow = messageList[index].total_follow - 1
                }else{
                    messageList[index].follow_id = id!!
                }
            }
            else -> {}
        }
        notifyDataSetChanged()
    }

    /**
     * The adapter owns this list: setListData and setLoadMoreData copy the given elements into it,
     * so later changes to the caller's list do not reach it.
     */
    private val messageList: MutableList<RespMessageListBean> by lazy { mutableListOf() }

    private var content: Activity? = null

    init {
        TYPE = type
        content = activity
    }

    //设置数据
    fun setListData(data: MutableList<RespMessageListBean>){
        // Clearing first makes this a full replacement, as used for a first page or a refresh.
        messageList.clear()
        messageList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends a page to the end, so existing positions stay valid.
     */
    fun setLoadMoreData(data: MutableList<RespMessageListBean>){
        messageList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * All rows get the same holder class, and onBindViewHolder picks its branch with is checks on
     * that class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(TYPE){
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_like_collect_item_layout, parent,false)
                return  LikeAndCollextItem(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_add_new_fans_item_layout, parent,false)
                return  AddNewFansItem(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_hava_comment_item_layout, parent,false)
                return  HaveCommentItem(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * Click listeners capture position and bean at bind time. Every data change here calls
     * notifyDataSetChanged, so rows rebind and the captured values do not go stale.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = messageList[position]
        if (holder is LikeAndCollextItem)   {
            //点赞和收藏
            //加载头像
            loadIv(bean.from_avatar,holder.binding.ivHeader1, R.mipmap.icon_placeholder)
            //名称
            holder.binding.tvName.text = bean.from_username
            //系统文案内容
            holder.binding.tvContent.text = activity.getString(typeContent[bean.type - 1])
            //时间 发帖时间
            if (bean.post_media_type == 1) holder.binding.ivVideo.visibility = View.GONE else holder.binding.ivVideo.visibility = View.VISIBLE
            // A post_media_type of 1 hides the video marker; any other value shows it.
            holder.binding.tvTime.text = bean.create_date
            //评论信息
            if (bean.reply_comment_content.isNullOrEmpty()){
                // A null or empty reply hides the whole reply block, so a recycled row does not
                // keep the previous item's reply.
                holder.binding.llReplyBody.visibility = View.GONE
            }else{
                holder.binding.llReplyBody.visibility = View.VISIBLE
                holder.binding.tvCommentContent.text = bean.reply_comment_content
            }
            //新闻图
            val postMedia = bean.post_media
            loadIv(postMedia,holder.binding.ivMedia, R.mipmap.icon_placeholder)

            //点击查看
            holder.binding.root.setOnClickListener {
                // Every listener in this adapter dereferences callBack with !!, so it must be set
                // before the user taps any row.
                callBack!!.onItemClick(position, bean, MineEnum.LIKE)
            }
            //点击 查看头像
            holder.binding.ivHeader1.setOnClickListener {
                callBack!!.openOtherUserInfo(position, bean.from_user_id)
            }


        }
        if (holder is AddNewFansItem){
            //新增粉丝
            //加载头像
            loadIv(bean.from_avatar,holder.binding.ivHeader1, R.mipmap.icon_placeholder)
            //系统文案内容
            holder.binding.tvContent.text = activity.getString(typeContent[bean.type - 1])
            holder.binding.tvTime.text = bean.create_date
            holder.binding.tvName.text = bean.from_username
            // A fan followed back gets private message, one not followed back gets follow.
            holder.binding.llPrivateMessage.visibility = if (bean.is_follow) View.VISIBLE else View.GONE
            holder.binding.llMessageFollow.visibility = if (bean.is_follow) View.GONE else View.VISIBLE
            // Changes the views and the bean before calling back, so the row looks followed at
            // once. A failed FOLLOW in setNotifyItemChanged flips is_follow back and takes one off
            // total_follow.
            holder.binding.llMessageFollow.setOnClickListener {
                holder.binding.llPrivateMessage.visibility = View.VISIBLE
                holder.binding.llMessageFollow.visibility = View.GONE
                // bean is the same object as messageList[position], so the callback below sees
                // is_follow already true.
                messageList[position].is_follow = true
                messageList[position].total_follow = messageList[position].total_follow + 1
                callBack!!.onFollow(position, bean, UserOperation.FOLLOW)
            }
            holder.binding.llPrivateMessage.setOnClickListener {
                //私信
                callBack!!.onPrivateMessage(position, bean)
            }
            //点击 查看头像
            holder.binding.ivHeader1.setOnClickListener {
                callBack!!.openOtherUserInfo(position, bean.from_user_id)
            }
        }
        if (holder is HaveCommentItem){
            //加载头像
            loadIv(bean.from_avatar,holder.binding.ivHeader1, R.mipmap.icon_placeholder)
            //名称
            holder.binding.tvName.text = bean.from_username
            // As in the like row, a post_media_type of 1 hides the video marker.
            if (bean.post_media_type == 1) holder.binding.ivVideo.visibility = View.GONE else holder.binding.ivVideo.visibility = View.VISIBLE
            //系统文案内容
            holder.binding.tvContent.text = activity.getString(typeContent[bean.type - 1])
            //时间
            holder.binding.tvTime.text = bean.create_date
            //评论信息
            holder.binding.tvCommentContent.text = bean.reply_comment_content
            //新闻图
            val postMedia = bean.post_media
            loadIv(postMedia,holder.binding.ivMedia, R.mipmap.icon_placeholder)
            //评论
            holder.binding.llComment.setOnClickListener {
                callBack!!.onComment(position, bean, UserOperation.COMMENT)
            }

            // Label and icon both come from is_like, so a rebind after setNotifyItemChanged
            // redraws the corrected state.
            holder.binding.tvLikeCount.text = if (bean.is_like) activity.getString(R.string.waslike) else activity.getString(
                R.string.likes)
            if (bean.is_like) {
                loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
            } else {
                loadIcon(R.mipmap.icon_like_gray, holder.binding.ivLike, R.mipmap.icon_like_gray)
            }
            //点赞
            holder.binding.llLike.setOnClickListener{
                // Branches on the current is_like, changes the count and view, and calls back
                // before flipping the flag at the end. onLike and onUnLike therefore receive a
                // bean whose is_like still holds the old value but whose total_like is already
                // changed.
                if (bean.is_like){
                    messageList[position].total_like = messageList[position].total_like - 1
                    holder.binding.tvLikeCount.text = activity.getString(R.string.likes)
                    loadIcon(R.mipmap.icon_details_un_like_black, holder.binding.ivLike, R.mipmap.icon_details_un_like_black)
                    callBack!!.onUnLike(position, bean, UserOperation.UNLIKE)
                }else{
                    messageList[position].total_like = messageList[position].total_like + 1
                    holder.binding.tvLikeCount.text = activity.getString(R.string.waslike)
                    loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                    callBack!!.onLike(position, bean, UserOperation.LIKE)
                }
                // Flipping here is what makes the next tap on the same row take the other branch.
                messageList[position].is_like = !messageList[position].is_like
            }

            holder.binding.root.setOnClickListener {
                callBack!!.onItemClick(position, bean, MineEnum.COMMENT)
            }

            //点击 查看头像
            holder.binding.ivHeader1.setOnClickListener {
                callBack!!.openOtherUserInfo(position, bean.from_user_id)
            }
        }
    }
    //加载图片
    private fun loadIv(url: String?, iv: ImageView, placeholder: Int) {
        // Uses the application context, so loads are not tied to the hosting activity. Each image
        // is center-cropped first and then given 13-pixel rounded corners.
        Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)//设置目标控件
    }

    /**
     * Uses the same pipeline as loadIv for drawable resource ids, so icons get the same crop and
     * corners.
     */
    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)//设置目标控件
    }

    //点赞、收藏
    inner class LikeAndCollextItem(item: View): RecyclerView.ViewHolder(item){
        /**
         * Binds lazily to the inflated row view the first time onBindViewHolder touches it.
         */
        val binding by lazy { RvLikeCollectItemLayoutBinding.bind(item) }

    }
    //粉丝
    inner class AddNewFansItem(item: View): RecyclerView.ViewHolder(item){
        val binding by lazy { RvAddNewFansItemLayoutBinding.bind(item) }
    }
    //评论
    inner class HaveCommentItem(item: View): RecyclerView.ViewHolder(item){
        val binding by lazy { RvHavaCommentItemLayoutBinding.bind(item) }

    }

    /**
     * The index in each method is the adapter position captured when the row was bound; callers
     * pass it back to setNotifyItemChanged.
     */
    interface OnItemClickListener{
        fun onItemClick(index: Int, bean: RespMessageListBean, type: MineEnum)
        fun onFollow(index: Int, bean: RespMessageListBean, type: UserOperation)
        fun onPrivateMessage(index: Int, bean: RespMessageListBean)
        fun onLike(index: Int, bean: RespMessageListBean, type: UserOperation)
        fun onUnLike(index: Int, bean: RespMessageListBean, type: UserOperation)
        fun onComment(index: Int, bean: RespMessageListBean, type: UserOperation)
        fun openOtherUserInfo(index: Int, userId: Int)
    }

}
