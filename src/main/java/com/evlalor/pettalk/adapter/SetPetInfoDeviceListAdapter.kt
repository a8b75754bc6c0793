/*
 * Lists devices by name and lets the user toggle each one as checked. Each row's background colour
 * shows whether it is checked. addData replaces the whole list, and a tap flips the bean's isCheck
 * flag before passing that bean to itemCallBack.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.mine.DeviceBean
import com.evlalor.pettalk.databinding.RvSetPetInfoDeviceItemLayoutBinding

class SetPetInfoDeviceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val deviceList: MutableList<DeviceBean> by lazy {
        mutableListOf()
    }

    /**
     * Replaces the contents rather than appending, then rebinds every row.
     */
    fun addData(data: List<DeviceBean>) {
        deviceList.clear()
        deviceList.addAll(data)
        notifyDataSetChanged()
    }

    var itemCallBack: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(bean: DeviceBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeviceViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.rv_set_pet_info_device_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeviceViewHolder) {
            val bean = deviceList[position]
            // The flag is flipped on the bean itself and the adapter is not notified here, so the
            // background only changes once this row is bound again.
            holder.binding.root.setOnClickListener {
                bean.isCheck = !bean.isCheck
                itemCallBack?.onItemClick(bean)
            }
            holder.binding.tvItemDeviceName.text = bean.deviceName
            // Reads isCheck on every bind, so a recycled row never keeps the colour of its
            // previous bean.
            if (bean.isCheck) {
                holder.binding.llDeviceItem.setBackgroundResource(R.drawable.radius_share_1139_f8d42d)
            } else {
                holder.binding.llDeviceItem.setBackgroundResource(R.drawable.radius_share_1139_ececec)

            }
        }
    }


    inner class DeviceViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvSetPetInfoDeviceItemLayoutBinding by lazy {
            RvSetPetInfoDeviceItemLayoutBinding.bind(item)
        }
    }

}
