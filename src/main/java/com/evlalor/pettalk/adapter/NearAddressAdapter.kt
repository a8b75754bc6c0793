/*
 * Shows suggested address entries (BaiDuSuggestA) as tappable rows in a RecyclerView. Callers
 * either replace the whole list with setAddressData or append a further page with
 * setLoadMoreAddressData, and both redraw every row. Each row shows the entry's key as its name
 * and its location text below it. A tap on a row whose address is non-empty passes the position
 * and entry to callBack, and any other tap only shows a toast.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestA
import com.evlalor.pettalk.databinding.RvNearAddressItemLayoutBinding
import com.evlalor.pettalk.utils.ToastUtil

class NearAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callBack: OnItemClickListener? = null
    private val addressList: MutableList<BaiDuSuggestA> by lazy {
        mutableListOf()
    }

    /**
     * Clears before adding, so the list then holds exactly the given entries; an empty argument
     * leaves no rows.
     */
    fun setAddressData(address: List<BaiDuSuggestA>) {
        addressList.clear()
        addressList.addAll(address)
        notifyDataSetChanged()
    }

    fun setLoadMoreAddressData(address: MutableList<BaiDuSuggestA>) {
        addressList.addAll(address)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NearAddressItem(LayoutInflater.from(parent.context).inflate(R.layout.rv_near_address_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NearAddressItem) {
            val bean = addressList[position]
            // Joined with no separators, so city "A", district "B" and address "C" display as
            // "ABC".
            holder.itemBinding.tvAddress.text = bean.city + bean.district + bean.address
            holder.itemBinding.tvName.text = bean.key
            // The listener captures position and bean from this bind, so a tap reports the index
            // the row had when it was last bound.
            holder.itemBinding.root.setOnClickListener {
                if (!bean.address.isNullOrEmpty()) {
                    // callBack is dereferenced with !!, so it has to be assigned before any row
                    // with an address is tapped.
                    callBack!!.onItemClick(position, bean)
                } else {
                    ToastUtil.showShort(AppGlobals.application, AppGlobals.application.getString(R.string.noAddress))
                }

            }
        }
    }

    inner class NearAddressItem(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Bound on first access and then kept by the holder, so recycled rows reuse one binding.
         */
        val itemBinding: RvNearAddressItemLayoutBinding by lazy {
            RvNearAddressItemLayoutBinding.bind(item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: BaiDuSuggestA)
    }
}
