/*
 * Renders address records with BaseQuickAdapter and forwards edit, select and delete taps to an
 * optional listener. The selected id lives in isCheckAddressId, and each bind rewrites the item's
 * isSelect from it. So that id, not the stored flag, decides the check icon. Tapping a row or its
 * icon updates the id but does not rebind, so icons change only when the list is next redrawn.
 */
package com.evlalor.pettalk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.address.AddressResp

class AddressAdapter(private val isShowCheck: Boolean, private var isCheckAddressId: Int) : BaseQuickAdapter<AddressResp, BaseViewHolder>(R.layout.rv_address_item_layout) {

    var listener: OnAddressClickListener? = null

    override fun convert(holder: BaseViewHolder, item: AddressResp) {
        holder.getView<TextView>(R.id.tv_name).text = item.linkman
        holder.getView<TextView>(R.id.tv_phone).text = item.phone
        holder.getView<TextView>(R.id.tv_address).text = "${item.region}${item.address}"

        val ivSelected = holder.getView<ImageView>(R.id.iv_selecte)
        // The check icon is hidden when isShowCheck is true and shown when it is false.
        if (isShowCheck) {
            ivSelected.visibility = View.GONE
        } else {
            ivSelected.visibility = View.VISIBLE
        }
        if (item.id == isCheckAddressId) {
            item.isSelect = true
        } else {
            item.isSelect = false
        }
        if (item.isSelect) {
            ivSelected.setBackgroundResource(R.mipmap.ic_checked)
        } else {
            ivSelected.setBackgroundResource(R.mipmap.ic_uncheck)
        }

        val ivEdit = holder.getView<ImageView>(R.id.iv_edit)

        // is_default equal to 1 shows the default-address badge; any other value hides it.
        if (item.is_default == 1) {
            holder.getView<RelativeLayout>(R.id.rl_default_address).visibility = View.VISIBLE
        } else {
            holder.getView<RelativeLayout>(R.id.rl_default_address).visibility = View.GONE
        }


        ivEdit.setOnClickListener {
            listener?.onAddressEditClick(item)
        }

        holder.getView<RelativeLayout>(R.id.rl_item_bg).setOnClickListener {
            isCheckAddressId = item.id
            listener?.onAddressSelectClick(item)
        }

        ivSelected.setOnClickListener {
            isCheckAddressId = item.id
            listener?.onAddressSelectClick(item)
        }

        // With no listener set, all four taps do nothing.
        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
            listener?.onDelectClick(item)
        }


    }

    interface OnAddressClickListener {
        fun onAddressEditClick(bean: AddressResp)
        fun onAddressSelectClick(bean: AddressResp)

        fun onDelectClick(bean: AddressResp)
    }

}
