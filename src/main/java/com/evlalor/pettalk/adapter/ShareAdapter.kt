/*
 * Shows share entries as rows with a title and a Glide-loaded icon, and routes each tap to a
 * callback chosen by row position. addShareData swaps in a new list and redraws everything. Rows 0
 * to 3 call onItemClick, row 4 calls onDelete, row 5 calls onResport and row 6 calls onNoLike.
 * callBack must be assigned before any row is tapped.
 */
package com.evlalor.pettalk.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.ShareBean
import com.evlalor.pettalk.databinding.RvShareItemLayoutBinding

class ShareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
var callBack:OnItemClickListener ?=null
    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: ShareBean)
        fun onDelete(index: Int, bean: ShareBean)
        fun onResport()
        fun onNoLike()
    }
    /**
     * The adapter owns this list; entries passed in are copied into it rather than kept as the
     * caller's list.
     */
    private val shareList: MutableList<ShareBean> by lazy { mutableListOf() }
    /**
     * Clears the list before adding, so each call replaces what was shown instead of appending; an
     * empty list leaves no rows.
     */
    fun addShareData(share: List<ShareBean>) {
        shareList.clear()
        shareList.addAll(share)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_share_item_layout, parent, false)
        return ShareItem(view)
    }

    override fun getItemCount(): Int {
        return shareList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShareItem) {
            val bean=shareList[position]
            holder.binding.tvShareName.text=bean.title
            holder.binding.root.setOnClickListener {
                // The position is captured when the row is bound, and the checks do not overlap;
                // for example, a tap on position 7 or higher matches no branch and does nothing.
                if (position==4) {
                    callBack!!.onDelete(position, bean)
                }
                if (position==5) {
                    callBack!!.onResport()
                }
                if (position==6) {
                    callBack!!.onNoLike()
                }
                if (position<=3) {
                    callBack!!.onItemClick(position, bean)
                }
            }
            // The image request is tied to the application context, so it is not cancelled when a
            // single screen is destroyed.
            Glide.with(AppGlobals.getApplication()).load(bean.icon).into(holder.binding.ivShareIcon)
        }
    }

    inner class ShareItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvShareItemLayoutBinding by lazy { RvShareItemLayoutBinding.bind(item) }
    }
}
