/*
 * Shows group members as rows with an avatar and username and reports a tap on a row to callBack.
 * addMenberData replaces the list and redraws it. onBindViewHolder loads each avatar through Glide
 * with a centre crop and 4-pixel rounded corners, showing a placeholder until the image arrives.
 */
package com.evlalor.pettalk.adapter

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
import com.evlalor.pettalk.bean.im.Member
import com.evlalor.pettalk.databinding.RvMemberItemBinding

class MemberAdapter: RecyclerView.Adapter< RecyclerView.ViewHolder>() {

    private val  memberList by lazy { mutableListOf<Member>() }

    var callBack:OnItemClickListener? = null

    /**
     * Copies the given items into the adapter's own list, so later adds or removals on the
     * caller's list don't show until this is called again.
     */
    fun  addMenberData(share:MutableList<Member>){
        memberList.clear()
        memberList.addAll(share)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.rv_member_item, parent, false)
        return MemberItem(holder)
    }

    override fun getItemCount() = memberList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MemberItem){
            val bean = memberList[position]
            val url = bean.avatar
            // icon_placeholder shows while the avatar URL loads.
            loadIv(url,holder.binding.ivHeader,R.mipmap.icon_placeholder)
            holder.binding.tvName.text =bean.username

            // The listener keeps the position and bean from bind time; callBack must be set before
            // any row is tapped, or the non-null assertion throws.
            holder.binding.root.setOnClickListener {

                callBack!!.onItemClick(position,bean)

            }

        }
    }

    inner class MemberItem( item: View) :RecyclerView.ViewHolder(item){
        val binding by lazy { RvMemberItemBinding.bind(item) }
    }

    /**
     * Loads through the application context, so requests are tied to the app's lifetime rather
     * than to the hosting screen.
     */
    private fun loadIv(url:String, iv: ImageView, placeholder:Int){
        Glide.with(AppGlobals.application)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(),RoundedCorners(4))
            .placeholder(placeholder)
            .into(iv)
    }

    /**
     * Works like loadIv but takes a resource id instead of a URL.
     */
    private fun loadIcon(icon:Int, iv: ImageView, placeholder:Int){
        Glide.with(AppGlobals.application)
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(),RoundedCorners(4))
            .placeholder(placeholder)
            .into(iv)
    }

    interface OnItemClickListener {
        /**
         * Receives the adapter position captured when the row was bound, together with that row's
         * Member.
         */
        fun onItemClick(index: Int,bean:Member)


    }
}
