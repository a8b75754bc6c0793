/*
 * Shows a list of reply comments, each with an avatar, name, content, time, like count and like
 * icon. setComment2ListData replaces the rows and loadMoreDate appends to them, and both redraw
 * the whole list. Taps on a row, its comment area or its like icon go to callBack, which must be
 * set before any tap, because it is called with !!. The callbacks receive no position or comment,
 * so the listener cannot tell from the call which row was tapped. Both image helpers load through
 * Glide with the same crop, rounding and placeholder.
 */
package com.evlalor.pettalk.adapter

import android.content.Context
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
import com.evlalor.pettalk.bean.commentList.Comment
import com.evlalor.pettalk.databinding.RvComment2ItemLayoutBinding

class Comment2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val comment2List: MutableList<Comment> by lazy {
        mutableListOf()
    }
    var callBack: OnItemClickListener? = null

    /**
     * Replaces all existing rows, so it suits a first page or a reload.
     */
    fun setComment2ListData(commentList: List<Comment>) {
        comment2List.clear()
        comment2List.addAll(commentList)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current rows for paging; the whole list is still redrawn rather than only
     * the new range.
     */
    fun loadMoreDate(commentList: List<Comment>) {
        comment2List.addAll(commentList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_comment2_item_layout, parent, false)
        return Comment2View(itemView)
    }

    override fun getItemCount(): Int {
        return comment2List.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Comment2View) {
            val comment = comment2List[position]
            val commentAvatar = comment.reply_avatar
            // The placeholder icon stays in view until the avatar loads.
            loadIv(commentAvatar, holder.binding.ivCommentHeader,R.mipmap.icon_placeholder)
            holder.binding.tvCommentName.text = comment.reply_username
            holder.binding.tvCommentContent.text = comment.reply_content
            holder.binding.tvCommentTime.text = comment.create_date
            holder.binding.tvLikeCount.text = comment.total_like.toString()

            holder.binding.llComment.setOnClickListener {
                callBack!!.onComment()
            }

            holder.binding.ivCommentLike.setOnClickListener {

            }

            // The icon follows the is_like flag as it stands at bind time; the un-liked icon also
            // serves as the placeholder in both branches.
            if (comment.is_like) {
                loadIcon(R.mipmap.icon_like,holder.binding.ivCommentLike,R.mipmap.icon_un_like)
            } else {

                loadIcon(R.mipmap.icon_un_like,holder.binding.ivCommentLike,R.mipmap.icon_un_like)
            }

            holder.binding.ivCommentLike.setOnClickListener {
                callBack!!.onLike()
            }
            holder.binding.root.setOnClickListener {
                callBack!!.onItemClick()
            }
        }
    }

    inner class Comment2View(item: View) : RecyclerView.ViewHolder(item) {
        val binding by lazy {
            RvComment2ItemLayoutBinding.bind(item)
        }
    }

    private fun loadIv(url: String,iv:ImageView,holderRid:Int) {
        // Glide is tied to the application context, so loads are not stopped with any single
        // screen's lifecycle.
        val application = AppGlobals.getApplication() as Context
        Glide.with(application).asBitmap().load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(holderRid)
            .into(iv)
    }

    /**
     * Loads a local drawable through Glide, so icons get the same crop and 13-pixel rounded
     * corners as avatars.
     */
    private fun loadIcon(rid: Int, iv: ImageView, holderRid: Int) {
        val application = AppGlobals.getApplication() as Context
        Glide.with(application).asBitmap().load(rid)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(holderRid)
            .into(iv)
    }

    interface OnItemClickListener {
        fun onItemClick()

        fun onComment()

        fun onLike()
    }

}
