/*
 * Lists seven fixed titles in a RecyclerView, one title per row. A tap passes the row index and
 * its title to itemCallBack. Only the first row shows its extra content text view.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.RvAboutItemLayoutBinding

class AboutAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val aboutList = listOf("商务合作", "广场自律公约", "用户服务条款", "用户隐私政策", "版本更新", "证照信息", "意见反馈")

    var itemCallBack: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.rv_about_item_layout, parent, false)
        return AboutItem(view)
    }

    override fun getItemCount(): Int {
        return aboutList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AboutItem) {
            holder.binding.tvTitle.text = aboutList[position]

            holder.binding.root.setOnClickListener {

                // itemCallBack must be set before any tap, or the force unwrap throws.
                itemCallBack!!.onItemClick(position, aboutList[position])
            }
            // Visibility is set in both branches because recycled holders keep the previous row's
            // state.
            if (position == 0) {
                holder.binding.tvContent.visibility = View.VISIBLE
            } else {
                holder.binding.tvContent.visibility = View.GONE
            }
        }
    }


    inner class AboutItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvAboutItemLayoutBinding by lazy {
            RvAboutItemLayoutBinding.bind(item)
        }
    }


    interface OnItemClickListener {

        fun onItemClick(index: Int, title: String)
    }


}
