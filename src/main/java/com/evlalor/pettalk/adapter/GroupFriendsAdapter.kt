/*
 * Shows a group's friends as RecyclerView rows followed by an "add" tile, and passes taps to an
 * OnItemClickListener. The constructor and addGroupFriendsData each append an empty FriendBean
 * after the friends, and onBindViewHolder draws that entry as the add tile. Every change to the
 * list is followed by notifyDataSetChanged, so all visible rows are rebound with current
 * positions.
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
import com.evlalor.pettalk.bean.FriendBean
import com.evlalor.pettalk.databinding.RvGroupFriendsItemBinding
import com.evlalor.pettalk.utils.LogHelper

class GroupFriendsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val groupFriendsList: MutableList<FriendBean> by lazy {
        mutableListOf<FriendBean>()
    }

    /**
     * Must be set before any tile is tapped, because both click handlers dereference it with !!.
     */
    var callBack: OnItemClickListener? = null

    init {
        // An empty trailing entry is rendered as the "add" button
        val showBean = FriendBean("", "", "", 0, false)
        groupFriendsList.add(showBean)
    }

    /**
     * Replaces every entry with share and re-appends the placeholder, so an empty share leaves
     * only the add tile.
     */
    fun addGroupFriendsData(share: MutableList<FriendBean>) {
        groupFriendsList.clear()
        groupFriendsList.addAll(share)
        val showBean = FriendBean("", "", "", 0, false)
        groupFriendsList.add(showBean)
        notifyDataSetChanged()
    }

    /**
     * Removes by index alone; index must lie in 0 until size, and since the placeholder is last,
     * passing size - 1 removes the add tile itself.
     */
    fun removeGroupFriendsData(index: Int, data: FriendBean) {
        groupFriendsList.removeAt(index)
        LogHelper.d("==============" + groupFriendsList.size)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_group_friends_item, parent, false)
        return GroupFriendsItem(view)
    }

    override fun getItemCount(): Int {
        return groupFriendsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupFriendsItem) {
            LogHelper.d("==============" + position)
            val share = groupFriendsList[position]
            // A row counts as the add tile only when avatar, id and name are all null or empty; a
            // friend missing just one of these still renders as a friend.
            if (share.avatar.isNullOrEmpty() && share.id.isNullOrEmpty() && share.name.isNullOrEmpty()){
                // Holders are reused between the two kinds of row, so each branch sets every
                // view's visibility and background rather than relying on layout defaults.
                holder.binding.ivHeader.visibility = View.GONE
                holder.binding.ivClose.visibility = View.GONE
                holder.binding.llBg.setBackgroundResource(R.drawable.radius_share_4_ffe7e7e7)
                holder.binding.ivAdd.visibility = View.VISIBLE
                holder.binding.tvName.text = "添加"
                holder.binding.root.setOnClickListener {
                    callBack!!.onAdd()
                }
            } else {
                // Drops the add listener a recycled add-tile holder may still carry, so only the
                // close icon reacts on a friend row.
                holder.binding.root.setOnClickListener(null)
                holder.binding.ivHeader.visibility = View.VISIBLE
                loadIv(
                    share.avatar,
                    holder.binding.ivHeader,
                    R.mipmap.icon_follow_placeholder_round
                )
                holder.binding.ivClose.visibility = View.VISIBLE
                holder.binding.ivAdd.visibility = View.GONE
                holder.binding.tvName.text = share.name
                holder.binding.llBg.setBackgroundColor(
                    AppGlobals.getApplication().getColor(R.color.white)
                )
                holder.binding.ivClose.setOnClickListener {
                    // position is captured at bind time; it stays in step with the list because
                    // every change triggers a full rebind.
                    callBack!!.onDelete(position, share)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: FriendBean)
        fun onAdd()
        fun onDelete(index: Int, bean: FriendBean)
    }

    private fun loadIcon(
        icon: Int,
        iv: ImageView,
        placeholder: Int
    ) {
        Glide.with(AppGlobals.getApplication() as Context)
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(), RoundedCorners(4))
            .placeholder(placeholder)
            .into(iv)
    }

    /**
     * Loads the avatar URL as a bitmap, center-cropped and rounded with a 4-pixel radius, showing
     * placeholder until it arrives.
     */
    private fun loadIv(
        url: String,
        iv: ImageView,
        placeholder: Int
    ) {
        Glide.with(AppGlobals.getApplication() as Context)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(4))
            .placeholder(placeholder)
            .into(iv)
    }

    inner class GroupFriendsItem(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Created on first access and then reused for the holder's lifetime.
         */
        val binding: RvGroupFriendsItemBinding by lazy {
            RvGroupFriendsItemBinding.bind(item)
        }
    }
}
