/*
 * Shows each string of the list, one per row of rv_wifi_item_layout, as the text of that row's
 * tv_wifi view.
 */
package com.evlalor.pettalk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R

/**
 * Wi-Fi scan results of WifiListBottomSheetDialog: one row per SSID.
 */
class WifiAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_wifi_item_layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_wifi).text = item
    }
}
