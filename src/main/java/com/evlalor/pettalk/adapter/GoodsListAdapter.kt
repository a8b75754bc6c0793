/*
 * Lays out a RecyclerView as one header row followed by one cell per goods item and turns taps
 * into calls on callBack. Position 0 is always the header, every later position p shows
 * goodsList[p - 1], and setGoodsListData swaps the whole list and redraws everything.
 */
package com.evlalor.pettalk.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.goodsList.GoodsListBeanResp
import com.evlalor.pettalk.databinding.RvGoodsItemLayoutBinding
import com.evlalor.pettalk.databinding.RvShopHeaderViewBinding

/**
 * The points shop grid: a header row (points rules, sign-in) at position 0, then one cell per goods item.
 */
class GoodsListAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val goodsList: MutableList<GoodsListBeanResp> by lazy { mutableListOf() }
    val ITEM_TYPE_HEADER = 0
    val ITEM_TYPE_CONTENT = 1

    /**
     * When callBack is null, taps on the header and cells do nothing.
     */
    var callBack: OnItemClickListener? = null

    /** Replaces the goods shown under the header. */
    fun setGoodsListData(list: List<GoodsListBeanResp>) {
        goodsList.clear()
        goodsList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type picks the layout and holder; binding later tells them apart by holder
        // class.
        return if (viewType == ITEM_TYPE_HEADER) {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_shop_header_view, parent, false))
        } else {
            GoodsItem(LayoutInflater.from(parent.context).inflate(R.layout.rv_goods_item_layout, parent, false))
        }
    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int = goodsList.size + 1

    /**
     * With three goods, positions 0 to 3 give the header and then goods 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_CONTENT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Header taps only forward to callBack; points rules and sign-in are handled by its
            // owner.
            holder.binding.llPointsRule.setOnClickListener { callBack?.onPointsRuleClikc() }
            holder.binding.llSign.setOnClickListener { callBack?.onSign() }
        }
        if (holder is GoodsItem) {
            // Goods rows are shifted by one because of the header.
            val bean = goodsList[position - 1]
            holder.binding.tvTitle.text = bean.name
            // A need_integral of 200 shows as 200 followed by the integration text.
            holder.binding.tvIntegration.text = "${bean.need_integral} ${activity.getString(R.string.integration)}"
            // exchange_num is formatted into the placeholder of the exchange_num string resource.
            holder.binding.tvNum.text = String.format(activity.getString(R.string.exchange_num), bean.exchange_num)
            // The image is cropped to fill, rounded by 13 pixels at the corners, and shows the
            // placeholder until it loads.
            Glide.with(activity)
                .load(bean.image)
                .transform(CenterCrop(), RoundedCorners(13))
                .placeholder(R.mipmap.icon_placeholder)
                .into(holder.binding.ivGood)
            // Tapping the cell or its exchange button reports the same bean.
            holder.itemView.setOnClickListener { callBack?.onItemClick(bean) }
            holder.binding.llExchange.setOnClickListener { callBack?.onItemClick(bean) }
        }
    }

    inner class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvShopHeaderViewBinding by lazy { RvShopHeaderViewBinding.bind(item) }
    }

    inner class GoodsItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvGoodsItemLayoutBinding by lazy { RvGoodsItemLayoutBinding.bind(item) }
    }

    interface OnItemClickListener {
        fun onItemClick(bean: GoodsListBeanResp)
        fun onPointsRuleClikc()
        fun onSign()
    }
}
