/*
 * Backs a vertically paged feed of short videos that a RecyclerView shows one post per row, where
 * each row has like, collect, follow, comment, share and input controls. Rows are filled from
 * videoList, which the host fills through addVideoData and extends through loadMoreData. A tap
 * changes the local counters and icons first and then reports the action through itemCallBack.
 * When the host answers through setNotifyItemChanged, a failed request is rolled back and a
 * successful one stores the returned id. Binding and detaching a row add and remove a
 * PreloadManager task for its first media URL.
 */
package com.evlalor.pettalk.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.follow.Media
import com.evlalor.pettalk.databinding.RvFollowVideoItemLayout2Binding
import com.evlalor.pettalk.tiktok.PreloadManager
import com.evlalor.pettalk.utils.FastClickUtils
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.UserOperation
import com.evlalor.pettalk.utils.event.EventBusUtil

class TikTokVideoAdpater(private var activity: Activity,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * Shared by binding, click handlers and the reconcile step. A position passed to the callbacks
     * indexes this list, so the host must not reorder it while requests are pending.
     */
    private val videoList by lazy { ArrayList<FollowBeanRespData>() }
    private var mActivity: Activity = activity
    /**
     * Read once when the adapter is built, so a later change of the stored user id does not reach
     * this field.
     */
    private val userId: Int = SpUtils.getInstance().getValue("userId",0)
    /**
     * Click handlers use it with !!, so it must be set before the user can tap a row.
     */
    var itemCallBack: OnItemClickListener? = null

    /**
     * Starts the list from two sources. The first item of data1 is marked as the owner's post, so
     * data1 must not be empty or the index access throws.
     */
    fun addVideoData(
        data1: List<FollowBeanRespData>,
        data2: List<FollowBeanRespData>,
    ) {
        data1[0].isOwner = true
        videoList.addAll(data1)
        videoList.addAll(data2)
        notifyDataSetChanged()
    }

    /**
     * Appends a page to the end of the list and redraws all rows instead of only the inserted
     * range.
     */
    fun loadMoreData(morehData: List<FollowBeanRespData>) {
        videoList.addAll(morehData)
        notifyDataSetChanged()
    }

    /**
     * Host side of the adapter. The type value lets one result handler pass the outcome back to
     * setNotifyItemChanged.
     */
    interface OnItemClickListener {
        fun showCommentLv1(bean: FollowBeanRespData, position: Int,type: UserOperation)

        fun onLike(likeId: Int, position: Int, type: UserOperation)

        fun onUnLike(likeId: Int, position: Int, type: UserOperation)

        fun onCollect(postId: Int, position: Int, type: UserOperation)

        fun onUnCollect(collectId: Int, position: Int, type: UserOperation)

        fun onFollow(be_user_id: Int, position: Int, type: UserOperation)

        fun onUnFollow(followId: Int, position: Int, type: UserOperation)

        fun onCommentLike()

        fun onInputClike(postId: Int,position: Int)

        //刷新、加载更多、长按评论
        fun onRefresh()

        fun onLoadMore()

        fun onShare(index:Int,bean: FollowBeanRespData)

        fun onLongClickView(postId: Int)

        fun onNextData2LoadData()

        fun synchronizePastData(index: Int, bean: FollowBeanRespData)

        fun openOtherUserInfo(index: Int,userId:Int)
    }

    /**
     * Reconciles an optimistic change after the server answers. For LIKE, COLLECT and FOLLOW, a
     * success stores the new id from integer, which must then be non-null. A failure undoes the
     * local change. For example, a like on a post with total_like 5 makes it 6 with is_like true,
     * and if the request fails this branch restores 5 and false.
     */
    fun setNotifyItemChanged(position: Int, success: Boolean, type: UserOperation,integer: Int?) {
        when(type){
            UserOperation.LIKE -> if (!success) {
                videoList[position].total_like -= 1
                videoList[position].is_like = !videoList[position].is_like
            }else{
                videoList[position].like_id = integer!!
            }
            UserOperation.UNLIKE -> if (!success) {
                videoList[position].total_like += 1
                videoList[position].is_like = !videoList[position].is_like
            }
            // Comments are never counted optimistically, so only a success changes the count.
            UserOperation.COMMENT -> if (success) {

                videoList[position].total_comment += 1
            }


            UserOperation.COLLECT ->if (!success) {
                videoList[position].is_collection = !videoList[position].is_collection
                videoList[position].total_collection -= 1
            }else{
                videoList[position].collection_id = integer!!
            }
            UserOperation.UNCOLLECT ->if (!success) {
                videoList[position].is_collection = !videoList[position].is_collection
                videoList[position].total_collection += 1
            }
            UserOperation.FOLLOW ->if (!success) {

                videoList[position].is_follow = !videoList[position].is_follow

            }else{
                videoList[position].follow_id = integer!!
            }
            UserOperation.UNFOLLOW ->if (!success) {

                videoList[position].is_follow = !videoList[position].is_follow

            }
            // This branch only lowers the share count when a share fails. Nothing in this adapter
            // raises it beforehand.
            UserOperation.SHARE -> if (!success){
                videoList[position].total_share -= 1
            }
            else -> {}
        }
        // The row is drawn again from the reconciled data (the payload keeps its holder and player).
        notifyItemChanged(position, type)

        // Changes to the owner's post are broadcast so that other screens holding the same post
        // can copy the new counters.
        if (videoList[position].isOwner) {
            EventBusUtil.eventBus.post(Event.SynchronizePastData(position, videoList[position]))
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // There is only one view type, so viewType is ignored.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.rv_follow_video_item_layout2, parent, false)
        return VideoItemView(view)
    }

    override fun getItemCount(): Int = videoList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Each row is first reset from the current data and then gets new click listeners. This
        // overwrites whatever a recycled holder showed before.
        if (holder is VideoItemView) {

            // Request the next page a few items before the end
            if (position == videoList.size - 3) {
                // With 10 items, binding position 7 asks for the next page. The request fires each
                // time that exact position is bound again, and not only the first time.
                itemCallBack?.onNextData2LoadData()
            }

            val data = videoList[position]
            // Stored so that onViewDetachedFromWindow can find which URL to drop from the preload
            // queue.
            holder.mPosition = position
            PreloadManager.getInstance(holder.itemView.context)
                .addPreloadTask((data.media_list[0] as Media).media_url, position)
            // A count of zero shows a label string instead of the number. The comment, collect and
            // share counts below follow the same rule.
            holder.binding.tvVideLikeCount.text = if (data.total_like != 0) data.total_like.toString() else activity.getString(
                R.string.like)
            holder.binding.tvVideCommentCount.text =
                if (data.total_comment != 0) data.total_comment.toString() else activity.getString(R.string.comment)
            holder.binding.tvVideCollectCount.text =
                if (data.total_collection != 0) data.total_collection.toString() else activity.getString(R.string.collect)
            holder.binding.tvVideForward.text =
                if (data.total_share != 0) data.total_share.toString() else activity.getString(R.string.forward)
            holder.binding.tvVideoName.text = data.username
            holder.binding.tvVideoContent.text = data.content
            // The cover image sits inside the player view, so it is looked up by id instead of
            // through the binding.
            var iv = holder.binding.tiktokView.findViewById<ImageView>(R.id.iv_thumb)
            loadIv(data.video_cover_url, iv,R.mipmap.icon_follow_placeholder)
            if (data.is_like) {
                loadIcon(R.mipmap.icon_like, holder.binding.ivVideoLike,R.mipmap.icon_like )
            } else {
                loadIcon(R.mipmap.icon_un_like, holder.binding.ivVideoLike,R.mipmap.icon_un_like)
            }
            // The tap updates the icon, the count and is_like at once, before the request
            // finishes. setNotifyItemChanged later reverses this if the request fails.
            holder.binding.llVideoLikeBody.setOnClickListener {
                // A second tap within 300 ms is dropped, so two quick taps cannot send both a like
                // and an unlike.
                if (FastClickUtils.isFastClick(300)){
                    return@setOnClickListener
                }
                //处理点击事件

                if (data.is_like) {
                    loadIcon(R.mipmap.icon_un_like, holder.binding.ivVideoLike,R.mipmap.icon_un_like)
                    videoList[position].total_like -= 1
                    // data is the same object as videoList[position], so it already shows the
                    // lowered count here.
                    holder.binding.tvVideLikeCount.text = if (data.total_like >0) data.total_like.toString() else activity.getString(
                        R.string.like)
                    itemCallBack!!.onUnLike(data.like_id, position, UserOperation.UNLIKE)
                } else {
                    loadIcon(R.mipmap.icon_like, holder.binding.ivVideoLike, R.mipmap.icon_like)
                    videoList[position].total_like += 1
                    holder.binding.tvVideLikeCount.text = data.total_like.toString()
                    itemCallBack!!.onLike(data.id, position, UserOperation.LIKE)
                }
                // The flag is flipped only after the branch has chosen between like and unlike
                // based on the old value.
                videoList[position].is_like = !videoList[position].is_like

            }
            loadIv(data.avatar, holder.binding.ivVideoHeader,R.mipmap.icon_placeholder)

            if (data.is_collection) {
                loadIcon(
                    R.mipmap.icon_video_collect_yellow,
                    holder.binding.ivVideoCollect,R.mipmap.icon_video_collect_yellow
                )
            } else {
                loadIcon(
                    R.mipmap.icon_video_collect_white,
                    holder.binding.ivVideoCollect,R.mipmap.icon_video_collect_white
                )
            }

            // This follows the same optimistic pattern as the like button: the count and icon
            // change first, then is_collection flips, and a failed request is undone later.
            holder.binding.llVideoCollectBody.setOnClickListener {
                if (FastClickUtils.isFastClick(300)){
                    return@setOnClickListener
                }

                if (data.is_collection) {
                    videoList[position].total_collection -= 1
                    loadIcon(
                        R.mipmap.icon_video_collect_white,
                        holder.binding.ivVideoCollect,R.mipmap.icon_video_collect_white
                    )
                  holder.binding.tvVideCollectCount.text =
                      if (videoList[position].total_collection >0) data.total_collection.toString() else activity.getString(
                      R.string.collect)
                    // Removing needs collection_id, which setNotifyItemChanged stored when the
                    // earlier collect succeeded.
                    itemCallBack!!.onUnCollect(data.collection_id, position, UserOperation.UNCOLLECT)
                } else {
                    videoList[position].total_collection += 1
                    loadIcon(
                        R.mipmap.icon_video_collect_yellow,
                        holder.binding.ivVideoCollect,R.mipmap.icon_video_collect_yellow
                    )
                   holder.binding.tvVideCollectCount.text =
                       if (videoList[position].total_collection >0) data.total_collection.toString() else activity.getString(
                           R.string.collect)
                    itemCallBack!!.onCollect(data.id, position, UserOperation.COLLECT)
                }
                videoList[position].is_collection = !videoList[position].is_collection
            }
            holder.binding.ivVideoShare.setOnClickListener { itemCallBack?.onShare(position,data) }
            if (userId == data.user_id) {
                holder.binding.llVideoFollow.visibility = View.GONE
            } else {
                holder.binding.llVideoFollow.visibility = View.VISIBLE
            }
            // The follow button stays visible only for posts the user has not followed that are
            // not the owner's, not a friend's and not the user's own. Every other case hides it.
            // For example, when is_friend is true the button is hidden even if is_follow is false.
            if (!data.is_follow && !data.isOwner && !data.is_friend && (data.user_id != SpUtils.getInstance().getValue("userId",0))) {
                holder.binding.llVideoFollow.visibility = View.VISIBLE
                holder.binding.tvVideoFollow.setTextColor(activity.getColor(R.color.black))
                holder.binding.llVideoFollow.setBackgroundResource(R.drawable.radius_share_11_ffd851_ffe400)
                holder.binding.tvVideoFollow.text = activity.getString(R.string.focus)
            } else {
                holder.binding.tvVideoFollow.setTextColor(activity.getColor(R.color.white))
                holder.binding.llVideoFollow.setBackgroundResource(R.drawable.radius_share_11_stroke_1_balck)
                holder.binding.tvVideoFollow.text = activity.getString(R.string.wasFocus)
                holder.binding.llVideoFollow.visibility = View.GONE
            }
            // Unlike the like and collect buttons, this one has no fast-click guard. Following
            // hides the button right away, and unfollowing changes only its style.
            holder.binding.llVideoFollow.setOnClickListener {
                if (data.is_follow) {

                    itemCallBack!!.onUnFollow(data.follow_id, position, UserOperation.UNFOLLOW)
                    holder.binding.tvVideoFollow.text = activity.getString(R.string.focus)
                    holder.binding.tvVideoFollow.setTextColor(activity.getColor(R.color.black))
                    holder.binding.llVideoFollow.setBackgroundResource(R.drawable.radius_share_11_ffd851_ffe400)
                } else {

                    itemCallBack!!.onFollow(data.user_id, position, UserOperation.FOLLOW)
                    holder.binding.tvVideoFollow.setTextColor(activity.getColor(R.color.white))
                    holder.binding.tvVideoFollow.text = activity.getString(R.string.wasFocus)
                    holder.binding.llVideoFollow.setBackgroundResource(R.drawable.radius_share_11_stroke_1_balck)
                    holder.binding.llVideoFollow.visibility = View.GONE
                }
                // A failed follow or unfollow flips this flag back through setNotifyItemChanged.
                videoList[position].is_follow = !videoList[position].is_follow
            }
            holder.binding.llVideoCommentBody.setOnClickListener {
                itemCallBack!!.showCommentLv1(data, position,UserOperation.COMMENT)
            }
            // The input bar and its text both open the same comment input for this post.
            holder.binding.llInput.setOnClickListener {
                itemCallBack!!.onInputClike(data.id,position)
            }
            holder.binding.tvInputTxt.setOnClickListener {
                itemCallBack!!.onInputClike(data.id,position)
            }
            holder.binding.ivVideoHeader.setOnClickListener {
                itemCallBack!!.openOtherUserInfo(position,data.user_id)
            }


        }
    }

    /**
     * When a row leaves the screen, its URL is taken off the preload queue. The row is looked up
     * by the stored mPosition, not by the holder's adapter position.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoItemView) {
            val data = videoList[holder.mPosition]
            PreloadManager.getInstance(holder.itemView.context)
                .removePreloadTask((data.media_list[0] as Media).media_url)
        }
    }

    inner class VideoItemView(item: View) :
        RecyclerView.ViewHolder(item) {
        /**
         * The binding is created the first time it is used. At that point the holder is also
         * stored as the item view's tag, so code that has only the view can reach the holder.
         */
        val binding: RvFollowVideoItemLayout2Binding by lazy {
            item.tag = this
            RvFollowVideoItemLayout2Binding.bind(item)
        }
        /**
         * Stays -1 until the first bind, and each later bind replaces it.
         */
        var mPosition = -1
    }

    /**
     * Glide is bound to the application context, so loads follow the application lifecycle instead
     * of this activity's. Each call replaces any earlier request for the same ImageView.
     */
    private fun loadIv(url: String?, iv: ImageView,placeholder:Int) {
        Glide.with(AppGlobals.application as Context)
            .asBitmap()
            .load(url)
            .placeholder(placeholder)
            .into(iv)
    }
    /**
     * Loads a local drawable resource through Glide, the same way as remote images. The icon also
     * acts as its own placeholder at every call site.
     */
    private fun loadIcon(icon: Int, iv: ImageView,placeholder:Int) {
        Glide.with(AppGlobals.application as Context)
            .asBitmap()
            .load(icon)
            .placeholder(placeholder)
            .into(iv)
    }
}
