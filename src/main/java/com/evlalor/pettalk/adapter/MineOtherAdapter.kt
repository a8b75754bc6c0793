/*
 * Shows a list of follow posts in a RecyclerView: row 0 uses the header layout and every later row
 * uses the item layout, and both are filled from the same list entry type. Lists arrive through
 * setFollowListData. A like tap updates the count and icon at once, flips is_like and reports to
 * callBack, which must be set before any tap or row click. The caller then hands the server
 * outcome to setNotifyItemChanged, which undoes the local change on failure or stores the returned
 * id on success. Images are loaded through Glide with a center crop and rounded corners.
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
import com.evlalor.pettalk.databinding.RvFollowHeaderLayoutBinding
import com.evlalor.pettalk.databinding.RvFollowItemLayoutBinding
import com.evlalor.pettalk.utils.FastClickUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation

class MineOtherAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for both row types; entry 0 feeds the header row, so getItemCount counts the
     * header as a data entry.
     */
    private val actionList by lazy { mutableListOf<FollowBeanRespData>() }
    var ITEM_TYPE_HEADER = 0
        private set
    val ITEM_TYPE_CONTENT = 1

    private var context: Activity = activity
    var callBack: OnItemClickListener? = null

    /**
     * Implemented by the host to carry out the requests; each method also gets the adapter
     * position, which is the position setNotifyItemChanged expects back.
     */
    interface OnItemClickListener {

        fun onItemClick(bean: FollowBeanRespData, index: Int)

        fun onCollect(postId: Int, position: Int, type: UserOperation)

        fun onUnCollect(collectId: Int, position: Int, type: UserOperation)

        fun onLike(likeId: Int, position: Int, type: UserOperation)

        fun onUnLike(likeId: Int, position: Int, type: UserOperation)

        fun onInputClike(postId: Int, position: Int, type: UserOperation)

    }


    /**
     * With loadMore the page is appended; otherwise it replaces the list, e.g. a refresh returning
     * 10 entries after 30 were loaded leaves 10. Either way every row is rebound.
     */
    fun setFollowListData(dataList: MutableList<FollowBeanRespData>, loadMore: Boolean) {
        if (loadMore) {
            actionList.addAll(dataList)
        } else {
            actionList.clear()
            actionList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Applies the server result of an action already shown locally. A failed LIKE flips is_like
     * back and removes the added count, so 5 shown after the tap returns to 4. A successful LIKE
     * stores id as like_id, which is what onUnLike later sends; id must be non-null in that case.
     */
    fun setNotifyItemChanged(position: Int, success: Boolean, type: UserOperation, id: Int?) {
        when (type) {
            UserOperation.LIKE -> {
                if (!success) {
                    actionList[position].is_like = !actionList[position].is_like
                    actionList[position].apply {
                        total_like -= 1
                    }
                } else {
                    actionList[position].like_id = id!!
                }
            }
            UserOperation.UNLIKE -> {
                if (!success) {
                    actionList[position].is_like = !actionList[position].is_like
                    actionList[position].apply {
                        total_like += 1
                    }
                }
            }
            // Comments are not counted ahead in this adapter, so only a success adds one.
            UserOperation.COMMENT -> {
                if (success) {
                    actionList[position].apply {
                        total_comment += 1
                    }
                }
            }
            // A failed collect clears the flag and takes back one count; a failed uncollect below
            // restores both.
            UserOperation.COLLECT -> {
                if (!success) {
                    actionList[position].is_collection = false
                    actionList[position].apply {
                        total_collection -= 1
                    }
                }

            }
            UserOperation.UNCOLLECT -> {
                if (!success) {
                    actionList[position].is_collection = true
                    actionList[position].apply {
                        total_collection += 1
                    }
                } else {
                    // A successful uncollect stores the given id as collection_id; id must be
                    // non-null here.
                    actionList[position].collection_id = id!!
                }
            }
            else -> {}
        }

        notifyDataSetChanged()
    }

    /**
     * 更新item数据
     */
    fun refreshItemData(bean: FollowBeanRespData, index: Int) {
        actionList.add(index, bean)
        actionList.removeAt(index + 1)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == ITEM_TYPE_HEADER) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_follow_header_layout, parent, false)
            HeaderViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_follow_item_layout, parent, false)
            FollowItem(itemView)
        }
    }

    override fun getItemCount(): Int {
        return actionList.size
    }

    /**
     * Only position 0 is the header, and it still shows actionList[0], so an empty list shows no
     * header at all.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ITEM_TYPE_HEADER
        } else {
            ITEM_TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and content rows bind the same fields. They differ only in that tapping the
        // header opens it without the status check used for content rows.
        if (holder is HeaderViewHolder) {
            val data = actionList[position]
            //数据填充
            if (data.media_type == 2) {
                loadIv(
                    data.video_cover_url,
                    holder.binding.ivContent,
                    R.mipmap.icon_follow_placeholder_round
                )
            } else {
                loadIv(
                    data.media_list[0].media_url,
                    holder.binding.ivContent,
                    R.mipmap.icon_follow_placeholder_round
                )
            }

            loadIv(data.avatar, holder.binding.ivUserHeader, R.mipmap.icon_placeholder)
            holder.binding.tvName.text = data.username
            holder.binding.tvContent.text = data.content
            //点赞
            holder.binding.tvLikeCount.text =
                if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
            //评论个数
            holder.binding.tvCommentCount.text =
                if (data.total_comment > 0) data.total_comment.toString() else activity.getString(R.string.comment)
            if (data.is_like) {
                loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
            } else {
                loadIcon(R.mipmap.icon_un_like, holder.binding.ivLike, R.mipmap.icon_un_like)
            }
            // Local like toggle. Here data is the same object as actionList[position], so the
            // label reads the count changed below. Example: is_like true with 3 likes becomes 2
            // likes, the empty icon, an onUnLike call with like_id, and then is_like false.
            holder.binding.llLike.setOnClickListener {
                // Taps that FastClickUtils.isFastClick(300) flags are dropped before any state
                // changes.
                if (FastClickUtils.isFastClick(300)) {
                    return@setOnClickListener
                }
                if (data.is_like) {
                    actionList[position].apply {
                        total_like -= 1
                    }
                    holder.binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(
                            R.string.like
                        )
                    loadIcon(R.mipmap.icon_un_like, holder.binding.ivLike, R.mipmap.icon_un_like)
                    callBack!!.onUnLike(data.like_id, position, UserOperation.UNLIKE)
                } else {
                    actionList[position].apply {
                        total_like += 1
                    }
                    holder.binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(
                            R.string.like
                        )
                    loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                    // Liking sends the post id; unliking sends the stored like_id.
                    callBack!!.onLike(data.id, position, UserOperation.LIKE)
                }
                // The flag flips last so that the branch above still sees the state from before
                // the tap.
                actionList[position].is_like = !actionList[position].is_like
            }
            // ivVideo marks video posts on top of the cover image.
            if (data.media_type == 2) {
                holder.binding.ivVideo.visibility = View.VISIBLE
            } else {
                holder.binding.ivVideo.visibility = View.GONE
            }

            holder.binding.root.setOnClickListener {
                callBack!!.onItemClick(data, position)
            }
        }
        if (holder is FollowItem) {
            val data = actionList[position]
            //数据填充
            if (data.media_type == 2) {
                loadIv(
                    data.video_cover_url,
                    holder.binding.ivContent,
                    R.mipmap.icon_follow_placeholder_round
                )
            } else {
                loadIv(
                    data.media_list[0].media_url,
                    holder.binding.ivContent,
                    R.mipmap.icon_follow_placeholder_round
                )
            }

            loadIv(data.avatar, holder.binding.ivUserHeader, R.mipmap.icon_placeholder)
            holder.binding.tvName.text = data.username
            holder.binding.tvContent.text = data.content
            //点赞
            holder.binding.tvLikeCount.text =
                if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
            //评论个数
            holder.binding.tvCommentCount.text =
                if (data.total_comment > 0) data.total_comment.toString() else activity.getString(R.string.comment)
            if (data.is_like) {
                loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
            } else {
                loadIcon(R.mipmap.icon_un_like, holder.binding.ivLike, R.mipmap.icon_un_like)
            }
            // Same local toggle as in the header branch, with the same call order and the same
            // flag flip at the end.
            holder.binding.llLike.setOnClickListener {
                if (FastClickUtils.isFastClick(300)) {
                    return@setOnClickListener
                }
                if (data.is_like) {
                    actionList[position].apply {
                        total_like -= 1
                    }
                    holder.binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(
                            R.string.like
                        )
                    loadIcon(R.mipmap.icon_un_like, holder.binding.ivLike, R.mipmap.icon_un_like)
                    callBack!!.onUnLike(data.like_id, position, UserOperation.UNLIKE)
                } else {
                    actionList[position].apply {
                        total_like += 1
                    }
                    holder.binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(
                            R.string.like
                        )
                    loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                    callBack!!.onLike(data.id, position, UserOperation.LIKE)
                }
                actionList[position].is_like = !actionList[position].is_like
            }
            if (data.media_type == 2) {
                holder.binding.ivVideo.visibility = View.VISIBLE
            } else {
                holder.binding.ivVideo.visibility = View.GONE
            }

            holder.binding.root.setOnClickListener {
                // Posts with status 0 only show the postReview toast and never reach onItemClick.
                if (data.status == 0) {

                    ToastUtil.showShort(activity, activity.getString(R.string.postReview))
                    return@setOnClickListener
                }
                callBack!!.onItemClick(data, position)
            }
        }
    }

    /**
     * Loads an image URL with a center crop and 13 px rounded corners, showing placeholder until
     * the image is ready.
     */
    private fun loadIv(url: String?, iv: ImageView, placeholder: Int) {
        Glide.with(context).asBitmap().load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    /**
     * Same Glide pipeline as loadIv but for a drawable resource id; it swaps the like icon both at
     * bind time and on tap.
     */
    private fun loadIcon(url: Int, iv: ImageView, placeholder: Int) {
        Glide.with(context).asBitmap().load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    inner class FollowItem(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The binding is created on first access, from the view this holder was built with.
         */
        val binding by lazy {
            RvFollowItemLayoutBinding.bind(item)
        }
    }

    inner class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding by lazy {
            RvFollowHeaderLayoutBinding.bind(item)
        }
    }
}
