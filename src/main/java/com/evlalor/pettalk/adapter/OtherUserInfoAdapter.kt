/*
 * Shows a user's posts in a RecyclerView: the post at position 0 is drawn with the header layout
 * and every later post with the item layout. Callers fill the list with setFollowListData and
 * replace single posts with refreshItemData. A like tap changes the post's count and icon at once
 * and then reports to callBack. The caller then passes the result to setNotifyItemChanged, which
 * undoes the change on failure or stores the returned id on success.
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
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.follow.Media
import com.evlalor.pettalk.databinding.RvFollowHeaderLayoutBinding
import com.evlalor.pettalk.databinding.RvFollowItemLayoutBinding
import com.evlalor.pettalk.utils.FastClickUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation

class OtherUserInfoAdapter(val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every row. Binding, the click handlers and the update methods all index
     * into it directly by adapter position.
     */
    private val actionList: MutableList<FollowBeanRespData> by lazy { mutableListOf() }
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder.
     */
    val ITEM_TYPE_HEADER = 0
    val ITEM_TYPE_CONTENT = 1
    private var context: Activity = activity
    /**
     * Must be set before any row is tapped, because the click handlers call it with !! and would
     * throw a NullPointerException while it is null.
     */
    var callBack: OnItemClickListener? = null

    /**
     * With loadMore true the new posts are appended; otherwise they replace the list. For example,
     * 10 posts plus 5 with loadMore gives 15, and without it gives 5. Every row is rebound,
     * including position 0.
     */
    fun setFollowListData(dataList: List<FollowBeanRespData>, loadMore: Boolean) {
        if (loadMore) {
            actionList.addAll(dataList)
        } else {
            actionList.clear()
            actionList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Applies the outcome of a request for the post at position. On failure, LIKE flips is_like
     * back and takes back the 1 that the tap added. On success, LIKE stores id as like_id, which a
     * later unlike sends, so id must be non-null or !! throws.
     */
    fun setNotifyItemChanged(
        position: Int,
        success: Boolean,
        type: UserOperation,
        id: Int?
    ) {
        when (type) {
            UserOperation.LIKE -> {
                if (!success) {
                    actionList[position].is_like = !actionList[position].is_like
                    actionList[position].total_like -= 1
                } else {
                    actionList[position].like_id = id!!
                }
            }

            // A failed unlike flips is_like back and restores the 1 that the tap removed.
            UserOperation.UNLIKE -> {
                if (!success) {
                    actionList[position].is_like = !actionList[position].is_like
                    actionList[position].total_like += 1
                }
            }

            // Only a successful comment changes the count, because nothing was added ahead of the
            // result.
            UserOperation.COMMENT -> {
                if (success) {
                    actionList[position].total_comment += 1
                }
            }

            // On failure the post is set to not collected and total_collection drops by one. On
            // success a non-null id becomes collection_id.
            UserOperation.COLLECT -> {
                if (!success) {
                    actionList[position].is_collection = false
                    actionList[position].total_collection -= 1
                } else {
                    actionList[position].collection_id = id!!
                }
            }

            UserOperation.UNCOLLECT -> {
                if (!success) {
                    actionList[position].is_collection = true
                    actionList[position].total_collection += 1
                }
            }

            else -> {}
        }
        // Rebinds every row so the restored or updated values are shown.
        notifyDataSetChanged()
    }


    /**
     * 更新动态详情item数据
     */
    fun refreshItemData(bean: FollowBeanRespData, index: Int) {
        // Inserting at index pushes the old post to index + 1, and removing it leaves bean in its
        // place. For example, with index 3 the new bean ends at 3 and the old post is dropped.
        // index must be below the list size, or removeAt throws.
        actionList.add(index, bean)
        actionList.removeAt(index + 1)
        notifyDataSetChanged()
    }

    //内部类表示头部
    inner class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Binds lazily to the view inflated in onCreateViewHolder, on first access.
         */
        val binding: RvFollowHeaderLayoutBinding by lazy {
            RvFollowHeaderLayoutBinding.bind(item)
        }
    }

    //内部类表示内容项
    inner class FollowItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvFollowItemLayoutBinding by lazy {
            RvFollowItemLayoutBinding.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so only position 0 reaches this branch.
        if (viewType == ITEM_TYPE_HEADER) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_follow_header_layout, parent, false)
            return HeaderViewHolder(view)
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_follow_item_layout, parent, false)
        return FollowItem(view)
    }

    //获取item的个数
    override fun getItemCount(): Int {
        return actionList.size
    }

    /**
     * The header is the first post itself, not an extra row, since getItemCount adds nothing to
     * the list size.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val data = actionList[position]
            // Type 2 shows the video cover. Any other type shows the first media_list entry, so
            // that list must be non-empty.
            if (data.media_type == 2) {
                loadIv(
                    data.video_cover_url,
                    holder.binding.ivContent, R.mipmap.icon_follow_placeholder_round
                )
            } else {
                loadIv(
                    (data.media_list[0] as Media).media_url,
                    holder.binding.ivContent,
                    R.mipmap.icon_follow_placeholder_round
                )
            }
            loadIv(data.avatar,
                holder.binding.ivUserHeader,
                R.mipmap.icon_placeholder)
            holder.binding.tvName.text = data.username
            holder.binding.tvContent.text = data.content
            // A count of zero or less shows the label string instead of a number.
            holder.binding.tvLikeCount.text =
                if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
            holder.binding.tvCommentCount.text =
                if (data.total_comment > 0) data.total_comment.toString() else activity.getString(R.string.comment)
            if (data.is_like) {
                loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
            } else {
                loadIcon(
                    R.mipmap.icon_un_like, holder.binding.ivLike, R.mipmap.icon_un_like
                )
            }

            // data is the same object as actionList[position] at bind time, so changes made
            // through the list show up in data. For example, an unliked post with 0 likes becomes
            // 1: the text shows "1", the liked icon loads, and onLike is sent the post id.
            holder.binding.llLike.setOnClickListener {
                // Taps that FastClickUtils.isFastClick(300) reports are dropped.
                if (FastClickUtils.isFastClick(300)) return@setOnClickListener
                if (data.is_like) {
                    actionList[position].total_like -= 1
                    holder.binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(
                            R.string.like
                        )
                    loadIcon(R.mipmap.icon_un_like, holder.binding.ivLike, R.mipmap.icon_un_like)
                    // Unliking sends like_id, the id stored by an earlier successful LIKE, while
                    // liking sends the post's own id.
                    callBack!!.onUnLike(
                        data.like_id, position, UserOperation.UNLIKE
                    )
                } else {
                    actionList[position].total_like += 1
                    holder.binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(
                            R.string.like
                        )
                    loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                    callBack!!.onLike(
                        data.id, position, UserOperation.LIKE
                    )
                }
                // The flag flips only after the count, the icon and the callback have used the old
                // value.
                actionList[position].is_like = !actionList[position].is_like
            }
            //类型为2的情况，显示视频标志
            if (data.media_type == 2) {
                holder.binding.ivVideo.visibility = View.VISIBLE
            } else {
                holder.binding.ivVideo.visibility = View.GONE
            }

            holder.binding.root.setOnClickListener {
                // Posts with status 0 show a toast and do not open. Only the position 0 row makes
                // this check.
                if (data.status == 0) {
                    ToastUtil.showShort(activity, activity.getString(R.string.postReview))
                    return@setOnClickListener
                }
                callBack!!.onItemClick(data, position)
            }
        }
        // A separate if rather than an else is harmless here, because a holder is only ever one of
        // the two types.
        if (holder is FollowItem) {
            val data = actionList[position]
            if (data.media_type == 2) {
                loadIv(
                    data.video_cover_url, holder.binding.ivContent, R.mipmap.icon_follow_placeholder_round
                )
            } else {
                loadIv(
                    (data.media_list[0] as Media).media_url,
                    holder.binding.ivContent,
                    R.mipmap.icon_follow_placeholder_round
                )
            }
            loadIv(data.avatar, holder.binding.ivUserHeader, R.mipmap.icon_placeholder)
            holder.binding.tvName.text = data.username
            holder.binding.tvContent.text = data.content
            holder.binding.tvLikeCount.text =
                if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
            holder.binding.tvCommentCount.text =
                if (data.total_comment > 0) data.total_comment.toString() else activity.getString(R.string.comment)
            if (data.is_like) {
                loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
            } else {
                loadIcon(
                    R.mipmap.icon_un_like, holder.binding.ivLike, R.mipmap.icon_un_like
                )
            }

            // Same optimistic like handling as the position 0 row.
            holder.binding.llLike.setOnClickListener {
                if (FastClickUtils.isFastClick(300)) return@setOnClickListener
                if (data.is_like) {
                    actionList[position].total_like -= 1
                    holder.binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(
                            R.string.like
                        )
                    loadIcon(R.mipmap.icon_un_like, holder.binding.ivLike, R.mipmap.icon_un_like)
                    callBack!!.onUnLike(data.like_id, position, UserOperation.UNLIKE)
                } else {
                    actionList[position].total_like += 1
                    holder.binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(
                            R.string.like
                        )
                    loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                    callBack!!.onLike(data.id, position, UserOperation.LIKE)
                }
                actionList[position].is_like = !actionList[position].is_like
            }
            //类型为2的情况，显示视频标志
            if (data.media_type == 2) {
                holder.binding.ivVideo.visibility = View.VISIBLE
            } else {
                holder.binding.ivVideo.visibility = View.GONE
            }

            // Unlike the position 0 row, this opens the post whatever its status.
            holder.binding.root.setOnClickListener {
                callBack!!.onItemClick(data, position)
            }
        }
    }

    /**
     * Loads the URL as a bitmap that is center-cropped with 13 px rounded corners, showing
     * placeholder while it loads.
     */
    private fun loadIv(url: String?, iv: ImageView, placeholder: Int) {
        Glide.with(context).asBitmap().load(url)
            .transform(CenterCrop(), RoundedCorners(13)).placeholder(placeholder).into(iv)
    }

    /**
     * Same pipeline for a drawable resource ID. Callers pass the icon itself as its placeholder.
     */
    private fun loadIcon(url: Int, iv: ImageView, placeholder: Int) {
        Glide.with(context).asBitmap().load(url)
            .transform(CenterCrop(), RoundedCorners(13)).placeholder(placeholder).into(iv)
    }

    /**
     * This adapter calls only onItemClick, onLike and onUnLike.
     */
    interface OnItemClickListener {
        /**
         * 动态详情
         */
        fun onItemClick(bean: FollowBeanRespData, index: Int)

        /**
         * 输入框点击
         */
        fun onInputClike(postId: Int, position: Int, type: UserOperation)

        /**
         * 点赞
         */
        fun onLike(likeId: Int, position: Int, type: UserOperation)

        /**
         * 取消点赞
         */
        fun onUnLike(likeId: Int, position: Int, type: UserOperation)

        /**
         * 取消收藏
         */
        fun onUnCollect(collectId: Int, position: Int, type: UserOperation)

        /**
         * 收藏
         */
        fun onCollect(postId: Int, position: Int, type: UserOperation)
    }
}
