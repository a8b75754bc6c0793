/*
 * Renders a sign-in strip where each cell shows one day's points. A cell is drawn as signed or
 * unsigned by comparing its 1-based index with the days count held in signBean. addSignData loads
 * the day list and that count. addSignNewData then raises the count by one and redraws, so it only
 * works after addSignData. Taps pass the cell index and its Sign to callBack.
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
import com.evlalor.pettalk.bean.signList.RespSignListBean
import com.evlalor.pettalk.bean.signList.Sign
import com.evlalor.pettalk.databinding.RvSignItemLayoutBinding

class SignAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mSignList: MutableList<Sign> by lazy { mutableListOf() }
    var callBack: OnItemClickListener?=null
    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: Sign)
    }
    /**
     * Holds the response whose days field decides how many leading cells look signed.
     * onBindViewHolder reads it with !!, so addSignData must run before the list is first bound.
     */
    var signBean: RespSignListBean? = null
    fun addSignData(bean: RespSignListBean) {
        mSignList.clear()
        mSignList.addAll(bean.list)
        signBean=bean
        notifyDataSetChanged()
    }
    /**
     * Raises days on the stored object in place, so one more leading cell turns signed on the next
     * bind; it throws if no data was loaded yet.
     */
    fun addSignNewData() {
        val bean = signBean!!
        bean.days+=1
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.rv_sign_item_layout, parent, false)
        return SignItme(view)
    }
    override fun getItemCount(): Int {
        return mSignList.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SignItme) {
            val sign = mSignList[position]
            // Example: with days = 3, positions 0, 1 and 2 (cells 1 to 3) get the white-text
            // signed style, and position 3 onward gets the grey unsigned style.
            if (position+1 <= signBean!!.days) {
                //已签到
                holder.binding.tvAddPoints.text="${sign.point}"
                holder.binding.tvAddPoints.setTextColor(AppGlobals.getApplication().getColor(R.color.white))
                loadIcon(R.mipmap.icon_was_sing, holder.binding.ivSing,R.mipmap.icon_was_sing)
                holder.binding.llSign.setBackgroundResource(R.drawable.radius_share_8_ffff730c_ffffbb2a)
            } else {
                //灰色
                holder.binding.tvAddPoints.text="${sign.point}"
                holder.binding.tvAddPoints.setTextColor(AppGlobals.getApplication().getColor(R.color.FF9C9C9B))
                holder.binding.llSign.setBackgroundResource(R.drawable.radius_share_8_white)
                loadIcon(R.mipmap.icon_no_sign, holder.binding.ivSing, R.mipmap.icon_no_sign)
            }
            // callBack is dereferenced with !!, so it must be set before a cell is tapped.
            holder.binding.root.setOnClickListener {
                callBack!!.onItemClick(position,sign)
            }
        }
    }
    /**
     * Loads an image from a URL string as a bitmap, center-cropped with 13-pixel rounded corners,
     * and shows the placeholder until it arrives.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication()).asBitmap().load(url).transform(CenterCrop(), RoundedCorners(13)).placeholder(placeholder).into(iv)
    }
    /**
     * Uses the same crop and corner transform as loadIv but with a local resource id; here callers
     * pass the icon itself as its placeholder.
     */
    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication()).asBitmap().load(icon).transform(CenterCrop(), RoundedCorners(13)).placeholder(placeholder).into(iv)
    }
    inner class SignItme(view: View) : RecyclerView.ViewHolder(view) {
        val binding: RvSignItemLayoutBinding by lazy { RvSignItemLayoutBinding.bind(view) }
    }
}
