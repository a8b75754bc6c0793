/*
 * Feeds a RecyclerView with posts from followed users, binding each row's picture, author, text,
 * counts and like and collect icons. Tapping like or collect changes the item's flag and counter
 * in place at once, redraws the row, then hands the ids and position to callBack. The host later
 * reports the server result through setNotifyItemChanged, which undoes the local change on failure
 * or stores the returned id on success. setFollowListData replaces or appends the backing list,
 * and every change ends with a full notifyDataSetChanged.
 */
package com.evlalor.pettalk.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.databinding.RvFollowAdapterItemLayoutBinding
import com.evlalor.pettalk.utils.FastClickUtils
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation

class FollowAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Activity = activity
    /**
     * Backing list read by binding, the click handlers and the update methods; positions handed to
     * callBack index into it.
     */
    private val followList: MutableList<FollowBeanRespData> by lazy {
        ArrayList()
    }

    /**
     * Implemented by the host to do the network side of taps; the type argument is meant to come
     * back through setNotifyItemChanged.
     */
    interface OnItemClickListener {
        fun onItemClick(bean: FollowBeanRespData, index: Int)
        fun onLike(likeId: Int, position: Int, type: UserOperation)
        fun onUnLike(likeId: Int, position: Int, type: UserOperation)
        fun onCollect(postId: Int, position: Int, type: UserOperation)
        fun onUnCollect(collectId: Int, position: Int, type: UserOperation)
        fun onInputClike(postId: Int, position: Int, type: UserOperation)
        fun video(bean: FollowBeanRespData)
    }

    /**
     * With loadMore true the page is appended; with false the list is cleared first, so an empty
     * list with loadMore false empties the adapter.
     */
    fun setFollowListData(list: List<FollowBeanRespData>, loadMore: Boolean) {
        if (loadMore) {
            followList.addAll(list)
        } else {
            followList.clear()
            followList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Settles a change the click handlers already made to the item. On failure it undoes it; on
     * success it stores the id from the host, which must be non-null for LIKE, COLLECT and FOLLOW
     * or the !! throws. Example: total_like 4, tap makes it 5 with is_like true; LIKE with success
     * false sets is_like back to false and total_like back to 4.
     */
    fun setNotifyItemChanged(position: Int, success: Boolean, type: UserOperation, id: Int?) {
        when (type) {
            UserOperation.LIKE -> {
                val currentItem = followList[position]
                // The tap already flipped is_like, so negating it restores the state from before
                // the tap.
                val bool = !currentItem.is_like
                if (!success) {
                    followList[position].is_like = bool
                    followList[position].total_like--
                } else followList[position].like_id = id!!
            }
            UserOperation.UNLIKE -> {
                val currentItem = followList[position]
                val bool = !currentItem.is_like
                if (!success) {
                    followList[position].is_like = bool
                    followList[position].total_like++
                }
            }
            UserOperation.COMMENT -> {
                // Comments have no local step, so the count only rises once the host confirms.
                if (success) followList[position].total_comment++
            }
            UserOperation.COLLECT -> {
                if (!success) {
                    followList[position].is_collection = false
                    followList[position].total_collection--
                } else followList[position].collection_id = id!!
            }
            UserOperation.UNCOLLECT -> {
                if (!success) {
                    followList[position].is_collection = true
                    followList[position].total_collection++
                }
            }
            UserOperation.FOLLOW -> {
                if (!success) followList[position].is_follow = false
                else followList[position].follow_id = id!!
            }
            UserOperation.UNFOLLOW -> {
                if (!success) followList[position].is_follow = true
            }
            else -> {}
        }
        notifyDataSetChanged()
    }

    /**
     * The post id serves as the stable id enabled in init, letting RecyclerView match rows across
     * full refreshes.
     */
    override fun getItemId(position: Int): Long {
        return followList[position].id.toLong()
    }

    /**
     * Inserting at index pushes the old item to index + 1, which is then removed, so the size
     * stays the same; index must lie within the list.
     */
    fun refreshItemData(bean: FollowBeanRespData, index: Int) {
        //替换指定位置的数据
        followList.add(index, bean)
        followList.removeAt(index + 1)
        notifyDataSetChanged()
    }

    /**
     * The like and item-click handlers dereference this with !!, so it must be set before those
     * rows are tapped; the collect and input handlers skip the call when it is null.
     */
    var callBack: OnItemClickListener? = null

    init {
        this.context = activity
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_follow_adapter_item_layout, parent, false)
        return FollowItem(itemView)
    }

    override fun getItemCount(): Int {
        return followList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowItem) {

            val bean = followList[position]

            // Status 0 shows the in-review banner, and the row click below then shows a toast
            // instead of opening the post.
            if (bean.status == 0) { //审核中的view
                holder.binding.llInReviewTip.visibility = View.VISIBLE
            } else holder.binding.llInReviewTip.visibility = View.GONE

            //加载图片
            val url = if (bean.media_type == 2) {
                bean.video_cover_url
            } else {
                // Posts that are not media_type 2 need at least one media_list entry, or this
                // index throws.
                bean.media_list[0].media_url
            }
            loadIv(url, holder.binding.ivContent, R.mipmap.icon_follow_placeholder_round)

            //用户头像
            loadIv(bean.avatar, holder.binding.ivUserHeader, R.mipmap.icon_placeholder)

            holder.binding.tvName.text = bean.username
            holder.binding.tvContent.text = bean.content
            holder.binding.tvTime.text = bean.create_date

            // A count of zero or less shows the label text instead of a number.
            holder.binding.tvLikeCount.text = if (bean.total_like > 0) bean.total_like.toString()
            else activity.getString(R.string.like)

            holder.binding.tvCommentCount.text = if (bean.total_comment > 0) bean.total_comment.toString()
            else activity.getString(R.string.comment)

            holder.binding.tvCollectCount.text = if (bean.total_collection > 0) bean.total_collection.toString()
            else activity.getString(R.string.collect)

            if (bean.is_like) {
                loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
            } else {
                loadIcon(R.mipmap.icon_details_un_like_black, holder.binding.ivLike, R.mipmap.icon_details_un_like_black)
            }
            // The listener keeps this bind's bean and position; bean is the same object as
            // followList[position], so the changed counter is what the new text reads.
            holder.binding.llLike.setOnClickListener {
                // A tap is ignored when FastClickUtils.isFastClick(300) reports it as too quick a
                // repeat.
                if (FastClickUtils.isFastClick(300)) {
                    return@setOnClickListener
                }
                // The branch tests the state before the tap, because is_like is only flipped after
                // the callback; a liked post sends like_id, an unliked one sends the post id.
                if (bean.is_like) {
                    followList[position].total_like--
                    holder.binding.tvLikeCount.text = if (bean.total_like > 0) bean.total_like.toString() else activity.getString(R.string.like)
                    loadIcon(R.mipmap.icon_details_un_like_black, holder.binding.ivLike, R.mipmap.icon_details_un_like_black)
                    callBack!!.onUnLike(bean.like_id, position, UserOperation.UNLIKE)
                } else {
                    followList[position].total_like++
                    holder.binding.tvLikeCount.text = if (bean.total_like > 0) bean.total_like.toString() else activity.getString(R.string.like)
                    loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                    callBack!!.onLike(bean.id, position, UserOperation.UNLIKE)
                }
                // setNotifyItemChanged depends on this flip to restore the old state when the
                // request fails.
                followList[position].is_like = !followList[position].is_like
            }

            if (bean.media_type == 2) {
                holder.binding.ivVideo.visibility = View.VISIBLE
            } else holder.binding.ivVideo.visibility = View.GONE

            if (bean.is_collection) {
                loadIcon(R.mipmap.icon_video_collect_yellow, holder.binding.ivCollect, R.mipmap.icon_video_collect_yellow)
            } else {
                loadIcon(R.mipmap.icon_collect_black, holder.binding.ivCollect, R.mipmap.icon_collect_black)
            }
            holder.binding.llCollect.setOnClickListener {
                if (FastClickUtils.isFastClick(300)) {
                    return@setOnClickListener
                }
                // Collect follows the same order as like, but the icon is redrawn after the flip,
                // from the new is_collection value.
                if (bean.is_collection) {
                    followList[position].total_collection--
                    holder.binding.tvCollectCount.text = if (bean.total_collection > 0) bean.total_collection.toString() else activity.getString(R.string.collect)
                    callBack?.onUnCollect(bean.collection_id, position, UserOperation.COLLECT)
                } else {
                    followList[position].total_collection++
                    holder.binding.tvCollectCount.text = if (bean.total_collection > 0) bean.total_collection.toString() else activity.getString(R.string.collect)
                    callBack?.onCollect(bean.id, position, UserOperation.COLLECT)
                }
                followList[position].is_collection = !followList[position].is_collection
                if (bean.is_collection) {
                    loadIcon(R.mipmap.icon_video_collect_yellow, holder.binding.ivCollect, R.mipmap.icon_video_collect_yellow)
                } else {
                    loadIcon(R.mipmap.icon_collect_black, holder.binding.ivCollect, R.mipmap.icon_collect_black)
                }
            }
            holder.binding.root.setOnClickListener {
                if (bean.status == 0) {
                    ToastUtil.showShort(activity, activity.getString(R.string.postReview))
                } else {
                    callBack!!.onItemClick(bean, position)
                }
            }
            // Sends the post id with COMMENT, which lets setNotifyItemChanged raise total_comment
            // on success.
            holder.binding.llInput.setOnClickListener {
                callBack?.onInputClike(bean.id, position, UserOperation.COMMENT)
            }
            // The current user's avatar is read from SpUtils on every bind and shown beside the
            // comment input.
            val value = SpUtils.getInstance().getValue("avatar", "")
            loadIv(value, holder.binding.ivMyHeader, R.mipmap.icon_placeholder)
        }
    }

    /**
     * 加载图片的方法一般处理
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        // Glide is bound to the activity passed in, and the placeholder shows until the bitmap
        // arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(placeholder)
                .into(iv)
    }

    /**
     * Same as loadIv but for drawable resources; callers pass the icon itself as placeholder, so
     * the row never shows another image while it loads.
     */
    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {
        Glide.with(context)
                .asBitmap()
                .load(icon)
                .placeholder(placeholder)
                .into(iv)
    }

    /**
     * The view binding is created on first use of binding and then reused on every rebind of this
     * holder.
     */
    inner class FollowItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvFollowAdapterItemLayoutBinding by lazy {
            RvFollowAdapterItemLayoutBinding.bind(item)
        }
    }

}
