/*
 * A RecyclerView adapter that shows one list of users (Item0) in one of three row layouts, chosen
 * by the constructor's type: 1 for friends, 2 for follows, any other value for fans. The caller
 * fills the list with addData or addLoadMoreData. Taps are forwarded to callBack, and once the
 * caller's follow or unfollow request finishes it reports the result through the on*Success/Fail
 * methods. Those methods update is_follow at the given index and rebind every row. callBack must
 * be assigned before any row is tapped, because every click handler dereferences it with !!.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.bookList.Item0
import com.evlalor.pettalk.databinding.RvFansItemsLayoutBinding
import com.evlalor.pettalk.databinding.RvFousItemsLayoutBinding
import com.evlalor.pettalk.databinding.RvFriendsItemsLayoutBinding

class FriendFansFousAdapter(
    val activity: Activity,
    val type: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    
    private val dataList: MutableList<Item0> by lazy {
        ArrayList()
    }

    private var content: Activity = activity

    /**
     * Only onCreateViewHolder reads this, and it ignores viewType, so every row of one adapter
     * instance uses the same layout.
     */
    private var TYPE: Int = type

    /**
     * Clearing is_follow makes a follows row show the follow label again on the next bind. The
     * index must lie within dataList or the call throws IndexOutOfBoundsException.
     */
    fun onUnFollowSuccess(index: Int, item: Item0) {
        dataList[index].is_follow = false
        this.notifyDataSetChanged()
    }

    /**
     * In the follows layout the adapter never changes is_follow before calling back, so on failure
     * this only redraws the state the row already had.
     */
    fun onUnFollowFail(index: Int, item: Item0) {
        dataList[index].is_follow = true
        this.notifyDataSetChanged()
    }

    /**
     * The follow_id passed in by the caller is stored on the row's Item0.
     */
    fun onFollowSuccess(index: Int, followId: Int) {
        dataList[index].is_follow = true
        dataList[index].follow_id = followId
        this.notifyDataSetChanged()
    }

    /**
     * Fans rows set is_follow to true at tap time (see the fans click handler), so this puts the
     * flag back and the follow body shows again.
     */
    fun onFollowFail(index: Int, item: Item0) {
        dataList[index].is_follow = false
        this.notifyDataSetChanged()
    }

    /**
     * Replaces the whole list; is_follow comes from the server, so a fan not followed back keeps
     * the follow button.
     */
    fun addData(data: MutableList<Item0>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends the next page without clearing, so indexes of rows already shown stay valid.
     */
    fun addLoadMoreData(data: MutableList<Item0>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (TYPE) {
            1 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_friends_items_layout, parent, false)
                FriendsItem(view)
            }
            2 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_fous_items_layout, parent, false)
                FousItem(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_fans_items_layout, parent, false)
                FansItem(view)
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position captured by the click lambdas below is the position at bind time. It is
        // reported back as index, which the caller then passes to the on*Success/Fail methods.
        val item = dataList[position]
        when (holder) {
            is FriendsItem -> {
                // `let` on a non-null String just hands the URL to loadIv.
                item.avatar.let { loadIv(it, holder.binding.ivHeader, R.mipmap.icon_placeholder) }
                holder.binding.tvName.text=item.username
                holder.binding.llPrivateMessage.setOnClickListener {
                    callBack!!.onPrivateMessage(position,item)
                }
                holder.binding.root.setOnClickListener {
                    callBack!!.onItemClick(position, item)
                }
                holder.binding.ivHeader.setOnClickListener {
                    callBack!!.openOtherUserInfo(position, item.user_id)
                }
            }
            is FousItem -> {
                item.avatar.let { loadIv(it, holder.binding.ivHeader, R.mipmap.icon_placeholder) }
                holder.binding.tvName.text=item.username
                holder.binding.llCancelFollows.setOnClickListener {
                    // The branch is chosen at click time from the same Item0 object held in
                    // dataList, so after onFollowSuccess updates it, the next tap takes the
                    // unfollow path.
                    if (item.is_follow) {
                        callBack!!.onUnFollow(position, item)
                    } else {
                        callBack!!.onFollow(position, item)
                    }
                }
                // The background and label follow is_follow on every bind, so a rebind from
                // notifyDataSetChanged reflects the callback result.
                if (item.is_follow) {
                    holder.binding.llFollowsBg.setBackgroundResource(R.drawable.radius_share_1139_ffe4e4e4)
                    holder.binding.tvFollowTxt.text = activity.getString(R.string.cancelFous)
                } else {
                    holder.binding.llFollowsBg.setBackgroundResource(R.drawable.radius_share_1139_f8d41d)
                    holder.binding.tvFollowTxt.text = activity.getString(R.string.focus)
                }
                holder.binding.root.setOnClickListener {
                    callBack!!.onItemClick(position, item)
                }
                holder.binding.ivHeader.setOnClickListener {
                    callBack!!.openOtherUserInfo(position, item.user_id)
                }
            }
            is FansItem -> {
                item.avatar.let { loadIv(it, holder.binding.ivHeader, R.mipmap.icon_placeholder) }
                holder.binding.tvName.text=item.username
                // A fans row shows either the follow body or the private-message entry, never
                // both.
                if (item.is_follow) {
                    holder.binding.llBody.visibility = View.GONE
                    holder.binding.llPrivateMessage.visibility= View.VISIBLE
                }else{
                    holder.binding.llBody.visibility = View.VISIBLE
                    holder.binding.llPrivateMessage.visibility= View.GONE
                }
                holder.binding.llBody.setOnClickListener {
                    // The flag and the visibility are switched before the request result is known.
                    // onFollowFail reverts the flag, and its notifyDataSetChanged restores the
                    // visibility.
                    dataList[position].is_follow = true
                    callBack!!.onFollow(position, item)
                    holder.binding.llBody.visibility = View.GONE
                    holder.binding.llPrivateMessage.visibility= View.VISIBLE
                }
                holder.binding.llPrivateMessage.setOnClickListener {
                    callBack!!.onPrivateMessage(position,item)
                }
                holder.binding.root.setOnClickListener {
                    callBack!!.onItemClick(position, item)
                }
                holder.binding.ivHeader.setOnClickListener {
                    callBack!!.openOtherUserInfo(position, item.user_id)
                }
            }

            else -> {}
        }
    }

    inner class FriendsItem(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The binding is created from the already inflated row view on first access, so it does
         * not inflate a second view.
         */
        val binding: RvFriendsItemsLayoutBinding by lazy { RvFriendsItemsLayoutBinding.bind(item) }
    }

    inner class FousItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvFousItemsLayoutBinding by lazy { RvFousItemsLayoutBinding.bind(item) }
    }

    inner class FansItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvFansItemsLayoutBinding by lazy { RvFansItemsLayoutBinding.bind(item) }
    }


    /**
     * Glide is started with the application context, so the load is not tied to the activity's
     * lifecycle. The image is center-cropped, then given 13-pixel rounded corners, and the
     * placeholder is shown until the bitmap arrives.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication() as Context)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication() as Context)
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }


    /**
     * Implemented by the screen that hosts the list. Each index argument is the bind-time adapter
     * position.
     */
    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: Item0)
        fun onFollow(index: Int, bean: Item0)
        fun onUnFollow(index: Int, bean: Item0)
        fun onPrivateMessage(index: Int, bean: Item0)
        fun openOtherUserInfo(index: Int, userId: Int)
    }

    /**
     * This is null until the host assigns it. A tap before that throws NullPointerException from
     * the !! in the handlers.
     */
    var callBack: OnItemClickListener? = null


}
