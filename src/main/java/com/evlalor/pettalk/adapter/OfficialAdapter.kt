/*
 * Shows system message entries in a RecyclerView, each row filling in the entry's title, content
 * and creation date. setRefreshData replaces the held list and setLoadMoreData appends a page to
 * it. Both then refresh every row, and item count and binding read from that same list.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.systemMessage.RespSystemMessageListBean
import com.evlalor.pettalk.databinding.RvOfficialItemLayoutBinding

class OfficialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callBack: OnItemClickListener? = null
    private val shareList: MutableList<RespSystemMessageListBean> by lazy {
        mutableListOf()
    }

    /**
     * Clears first, so an empty argument empties the list view.
     */
    fun setRefreshData(data: MutableList<RespSystemMessageListBean>) {
        shareList.clear()
        shareList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends after existing rows without removing duplicates, so a page delivered twice shows
     * twice.
     */
    fun setLoadMoreData(data: MutableList<RespSystemMessageListBean>) {
        shareList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OfficialItem(LayoutInflater.from(parent.context).inflate(R.layout.rv_official_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return shareList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OfficialItem) {
            val bean = shareList[position]

            holder.binding.tvTitle.text = bean.title
            holder.binding.tvContent.text = bean.content
            // The date string is shown as received, with no parsing or reformatting.
            holder.binding.tvTime.text = bean.create_date
        }
    }


    inner class OfficialItem(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Created lazily from the item view on first use and reused whenever the holder is
         * rebound.
         */
        val binding: RvOfficialItemLayoutBinding by lazy {
            RvOfficialItemLayoutBinding.bind(item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick()
    }
}
