/*
 * Shows address suggestions as clickable rows, at most three of them, each displaying the
 * suggestion's key text. addAddressData replaces the whole list and redraws it, and a row tap
 * reports the row's position and suggestion to callBack.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestA
import com.evlalor.pettalk.databinding.RvPublishAddressItemLayoutBinding

class PublishAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val addressList: MutableList<BaiDuSuggestA> by lazy {
        mutableListOf()
    }
    /**
     * Must be set before a row is tapped, since the click handler dereferences it with !!.
     */
    var callBack: OnItemClickListener? = null

    /**
     * Replaces rather than appends, so each new set of suggestions discards the previous one, and
     * an empty list clears the rows.
     */
    fun addAddressData(address: List<BaiDuSuggestA>) {
        addressList.clear()
        addressList.addAll(address)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressItem(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rv_publish_address_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Caps the row count at three while keeping every suggestion stored: 5 suggestions give 3
        // rows, 2 give 2, and none give 0.
        if (addressList.size > 2) {
            return 3
        } else {
            return addressList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressItem) {
            val bean = addressList[position]
            holder.binding.tvAdress.text = bean.key
            holder.binding.root.setOnClickListener {
                callBack!!.onItemClick(position, bean)
            }
        }
    }

    inner class AddressItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding by lazy {
            RvPublishAddressItemLayoutBinding.bind(item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: BaiDuSuggestA)
    }


}
