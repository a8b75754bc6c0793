/*
 * Shows a feed of posts in a RecyclerView, drawing the post at position 0 with the header layout
 * and every later post with the item layout, both bound from the same fields. The host fills the
 * list through setFollowListData. Like taps change the count and icon at once and then report to
 * callBack. The host then passes the server result to setNotifyItemChanged, which undoes the local
 * change on failure or stores the returned id on success. Both adapter positions and stable ids
 * come straight from followList, so the host's positions match list indices.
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
import com.evlalor.pettalk.databinding.RvFollowHeaderLayoutBinding
import com.evlalor.pettalk.databinding.RvFollowItemLayoutBinding
import com.evlalor.pettalk.utils.FastClickUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation

class OtherFragmentAdapter(val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type returned for position 0; there is no extra header row, because the header is the
     * first post itself.
     */
    val ITEM_TYPE_HEADER = 0
    val ITEM_TYPE_CONTENT = 1
    /**
     * Backing list; an adapter position is an index into it, so every position-based method here
     * throws IndexOutOfBounds for a position outside it.
     */
    private val followList: MutableList<FollowBeanRespData> by lazy { mutableListOf() }
    /**
     * Must be set before the user taps a row, because every click handler calls it through !! and
     * those handlers run outside the try in onBindViewHolder.
     */
    var callBack: OnItemClickListener? = null
    /**
     * Same object as activity, assigned in init; Glide uses it, so image loads follow this
     * activity's lifecycle.
     */
    private lateinit var context: Activity
 init {
        this.context = activity
        // Stable ids come from getItemId, so each post in followList needs a distinct id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long =
        followList[position].id.toLong()


    /**
     * Within this adapter only onLike, onUnLike, onItemClick and video are ever called; the other
     * methods are declared for the host but not invoked here.
     */
    interface OnItemClickListener {
        fun onLike(likeId: Int, position: Int, type: UserOperation)
        fun onUnLike(likeId: Int, position: Int, type: UserOperation)
        fun onFollow(postId: Int, position: Int, type: UserOperation)
        fun onUnFollow(collectId: Int, position: Int, type: UserOperation)
        fun onCollect(postId: Int, position: Int, type: UserOperation)
        fun onUnCollect(collectId: Int, position: Int, type: UserOperation)
        fun onInputClike(postId: Int, position: Int, type: UserOperation)
        fun onItemClick(bean: FollowBeanRespData, index: Int)
        fun video(bean: FollowBeanRespData )
    }

    /**
     * With loadMore the page is appended, otherwise the list is replaced; for example 10 posts
     * plus a 5-post page with loadMore gives 15, without it gives 5.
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
     * Reconciles a row after the host's request finishes, undoing the tap's local change on
     * failure. Example: total_like 4, a like tap makes it 5 and is_like true; a failed LIKE result
     * flips is_like back to false and brings the count back to 4. On success LIKE and COLLECT need
     * a non-null id, which the !! enforces, and later unlike and uncollect calls use that stored
     * id.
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
                    followList[position].is_like = !followList[position].is_like
                    followList[position].total_like -= 1
                } else {
                    followList[position].like_id = id!!
                }
            }
            UserOperation.UNLIKE -> {
                if (!success) {
                    followList[position].is_like = !followList[position].is_like
                    followList[position].total_like += 1
                }
            }

            // Comments are not counted locally before the request, so only success changes the
            // count.
            UserOperation.COMMENT -> {
               if (success){
                   followList[position].total_comment += 1
               }
            }

            // Failure sets the flags outright instead of flipping them, so a repeated failure
            // report still leaves is_collection false.
            UserOperation.COLLECT -> {
                if (!success) {
                    followList[position].is_collection =false
                    followList[position].total_collection -= 1
                } else {
                    followList[position].collection_id = id!!
                }
            }
            UserOperation.UNCOLLECT -> {
                if (!success) {
                    followList[position].is_collection = true
                    followList[position].total_collection += 1
                }
            }
            else -> {}
        }
        // Redraws every row, not only the one at position.
        notifyDataSetChanged()
    } fun refreshItemData(
      bean:  FollowBeanRespData, index: Int
    ) {
        // Inserting at index pushes the old element to index + 1, which is then removed, so the
        // net effect replaces the element at index; for example with index 2 the old post moves to
        // 3 and is dropped.
        followList.add(index, bean)
        followList.removeAt(index + 1)
        notifyDataSetChanged()
    }

    /**
     * The view type comes from getItemViewType, so only position 0 gets the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_follow_header_layout, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_follow_item_layout, parent, false)
            FollowItem(view)
        }
    }

    override fun getItemCount(): Int {
        return followList.size
    }

    // The first item is shown with the header layout.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_CONTENT
    }

    /**
     * The whole bind is wrapped in try, so a failure such as a post with an empty media_list is
     * printed and leaves that row partly bound instead of crashing. The click lambdas capture data
     * and position at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is HeaderViewHolder) {
                val data = followList[position]
                // Media type 2 shows the video cover; any other type takes the first media_list
                // entry.
                val url = if (data.media_type == 2) data.video_cover_url
                else data.media_list[0].media_url
                loadIv(url, holder.binding.ivContent, R.mipmap.icon_follow_placeholder_round)
                val url2 = data.avatar
                loadIv(url2, holder.binding.ivUserHeader, R.mipmap.icon_placeholder)
                holder.binding.tvName.text = data.username
                holder.binding.tvContent.text = data.content
                // A count of 0 or less shows the label string in place of a number.
                holder.binding.tvLikeCount.text =
                    if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
                holder.binding.tvCommentCount.text =
                    if (data.total_comment > 0) data.total_comment.toString() else activity.getString(
                        R.string.comment
                    )
                if (data.is_like) {
                    loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                } else {
                    loadIcon(
                        R.mipmap.icon_details_un_like_gray,
                        holder.binding.ivLike,
                        R.mipmap.icon_details_un_like_gray
                    )
                }
                // Optimistic toggle: the count text and icon change before the host reports the
                // result, and taps that FastClickUtils.isFastClick(300) flags as too quick are
                // ignored.
                holder.binding.llLike.setOnClickListener {
                    if (FastClickUtils.isFastClick(300)) {
                        return@setOnClickListener
                    }
                    if (data.is_like) {
                        followList[position].total_like -= 1
                        holder.binding.tvLikeCount.text =
                            if (data.total_like > 0) data.total_like.toString() else activity.getString(
                                R.string.like
                            )
                        loadIcon(
                            R.mipmap.icon_details_un_like_gray,
                            holder.binding.ivLike,
                            R.mipmap.icon_details_un_like_gray
                        )
                        // like_id is the value stored by setNotifyItemChanged after a successful
                        // LIKE.
                        callBack!!.onUnLike(data.like_id, position, UserOperation.UNLIKE)
                    } else {
                        followList[position].total_like += 1
                        holder.binding.tvLikeCount.text =
                            if (data.total_like > 0) data.total_like.toString() else activity.getString(
                                R.string.like
                            )
                        loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                        callBack!!.onLike(data.id, position, UserOperation.LIKE)
                    }

                    // The flag flips after the callback, so the branch taken above depends on the
                    // state before this tap.
                    followList[position].is_like = !followList[position].is_like
                }
                // The play icon shows only for media type 2 and opens the video through callBack.
                if (data.media_type == 2) {
                    holder.binding.ivVideo.visibility = View.VISIBLE

                } else {
                    holder.binding.ivVideo.visibility = View.GONE

                }
                holder.binding.ivVideo.setOnClickListener {

                    callBack!!.video(data)
                }

                // A status of 0 shows a toast and stops here, so onItemClick is never reached for
                // such posts.
                holder.binding.root.setOnClickListener {
                    // Posts still under review cannot be opened
                    if (data.status==0){
                        ToastUtil.showShort(activity,activity.getString(R.string.postReview))
                        return@setOnClickListener
                    }
                    callBack!!.onItemClick(data,position)
                }


            }
            // Binds the same fields and listeners as the header branch, but through the item
            // layout's binding.
            if (holder is FollowItem) {
                val data = followList[position]
                val url = if (data.media_type == 2) data.video_cover_url
                else data.media_list[0].media_url
                loadIv(url, holder.binding.ivContent, R.mipmap.icon_follow_placeholder_round)
                val url2 = data.avatar
                loadIv(url2, holder.binding.ivUserHeader, R.mipmap.icon_placeholder)
                holder.binding.tvName.text = data.username
                holder.binding.tvContent.text = data.content
                holder.binding.tvLikeCount.text =
                    if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
                holder.binding.tvCommentCount.text =
                    if (data.total_comment > 0) data.total_comment.toString() else activity.getString(
                        R.string.comment
                    )
                if (data.is_like) {
                    loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                } else {
                    loadIcon(
                        R.mipmap.icon_details_un_like_gray,
                        holder.binding.ivLike,
                        R.mipmap.icon_details_un_like_gray
                    )
                }
                // Same optimistic like toggle as the header row, including the fast-click check
                // and the flip after the callback.
                holder.binding.llLike.setOnClickListener {
                    if (FastClickUtils.isFastClick(300)) {
                        return@setOnClickListener
                    }
                    if (data.is_like) {
                        followList[position].total_like -= 1
                        holder.binding.tvLikeCount.text =
                            if (data.total_like > 0) data.total_like.toString() else activity.getString(
                                R.string.like
                            )
                        loadIcon(
                            R.mipmap.icon_details_un_like_gray,
                            holder.binding.ivLike,
                            R.mipmap.icon_details_un_like_gray
                        )
                        callBack!!.onUnLike(data.like_id, position, UserOperation.UNLIKE)
                    } else {
                        followList[position].total_like += 1
                        holder.binding.tvLikeCount.text =
                            if (data.total_like > 0) data.total_like.toString() else activity.getString(
                                R.string.like
                            )
                        loadIcon(R.mipmap.icon_like, holder.binding.ivLike, R.mipmap.icon_like)
                        callBack!!.onLike(data.id, position, UserOperation.LIKE)
                    }

                    followList[position].is_like = !followList[position].is_like
                }
                if (data.media_type == 2) {
                    holder.binding.ivVideo.visibility = View.VISIBLE

                } else {
                    holder.binding.ivVideo.visibility = View.GONE

                }
                holder.binding.ivVideo.setOnClickListener {

                    callBack!!.video(data)
                }

                holder.binding.root.setOnClickListener {
                    // Posts still under review cannot be opened
                    if (data.status==0){
                        ToastUtil.showShort(activity,activity.getString(R.string.postReview))
                        return@setOnClickListener
                    }
                    callBack!!.onItemClick(data,position)
                }


            }
        } catch (e: Exception) {
            // Caught bind errors are only printed; the holder keeps whatever views were set before
            // the failure.
            e.printStackTrace()
        }

    }

    /**
     * Decodes the URL as a bitmap, showing placeholder until the load completes.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(context).asBitmap().load(url)
            .placeholder(placeholder).into(
                iv
            )
    }

    /**
     * Same Glide path for a drawable resource id; callers pass the icon as its own placeholder, so
     * the image never shows another picture while it loads.
     */
    private fun loadIcon(url: Int, iv: ImageView, placeholder: Int) {
        Glide.with(context).asBitmap().load(url)
            .placeholder(placeholder).into(
                iv
            )
    }

    /**
     * The binding is created on first access and then reused for the life of this holder.
     */
    inner class FollowItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvFollowItemLayoutBinding by lazy { RvFollowItemLayoutBinding.bind(item) }

    }

    /**
     * Header holder; its binding is also created on first access.
     */
    inner class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvFollowHeaderLayoutBinding by lazy { RvFollowHeaderLayoutBinding.bind(item) }

    }
}
