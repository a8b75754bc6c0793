/*
 * Shows a list of report reasons, each with a check icon and a text, and tapping a row flips that
 * reason's check flag. Data enters through addReportData, which replaces the whole list. Each
 * click changes the bean in place, passes it to callBack, and redraws the list so the icon follows
 * the new flag.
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
import com.evlalor.pettalk.bean.report.ResportContentList
import com.evlalor.pettalk.databinding.RvReportItemBinding

class ReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callBack: OnItemClickListener? = null
    private val reportList by lazy {
        ArrayList<ResportContentList>()
    }

    /**
     * Clears before adding, so a repeated call with the same reasons adds no duplicates, and an
     * empty list empties the view.
     */
    fun addReportData(data: List<ResportContentList>) {
        reportList.clear()
        reportList.addAll(data)
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RepostItem(
            LayoutInflater.from(parent.context).inflate(R.layout.rv_report_item, parent, false)
        )
    }

    override fun getItemCount(): Int = reportList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RepostItem) {
            val bean = reportList[position]
            if (bean.check) loadIcon(R.mipmap.icon_repost_check, holder.binding.ivCheck,R.mipmap.icon_repost_check)
            else loadIcon(R.mipmap.icon_repost_no_check, holder.binding.ivCheck,R.mipmap.icon_repost_no_check)
            holder.binding.tvContent.text = bean.report_content
            // callBack must be set before any row is tapped, because it is read with !!. The full
            // redraw is what swaps the icon after the toggle.
            holder.binding.llCheck.setOnClickListener {
                bean.check = !bean.check
                callBack!!.onItemClick(position, bean)
                notifyDataSetChanged()
            }

        }
    }

    inner class RepostItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding by lazy { RvReportItemBinding.bind(item) }

    }

    /**
     * Loads a local drawable through Glide with the application context, so the load is not tied
     * to an activity lifecycle. The placeholder is the same icon, so no other image shows while it
     * decodes. Corners are rounded by 13 pixels after a centre crop.
     */
    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.application)
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }
    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: ResportContentList)
    }
}
