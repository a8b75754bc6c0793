/*
 * Binds each device entry to a list row showing its name, an image picked by product key and, for
 * water dispensers only, an on/off switch with an ON/OFF label. Toggling the switch passes the
 * row's device id and new state to the constructor callback. The old listener is removed before
 * the checked state is set from the entry's switch status and a new one is attached afterwards, so
 * binding a recycled row does not report a change.
 */
package com.evlalor.pettalk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.utils.DeviceEnum
import com.kyleduo.switchbutton.SwitchButton

class DeviceAdapter(private val onSwitch: (deviceId: String, isSwitch: Boolean) -> Unit) :
    BaseQuickAdapter<DeviceList, BaseViewHolder>(R.layout.rv_device_item_layout) {
    override fun convert(holder: BaseViewHolder, item: DeviceList) {
        val device_name = holder.getView<TextView>(R.id.tv_device_name)
        device_name.text = item.name
        val sw_device = holder.getView<SwitchButton>(R.id.sw_device)
        val iv_device = holder.getView<ImageView>(R.id.iv_device)
        val txt_device_status = holder.getView<TextView>(R.id.tv_device_status)
        sw_device.setOnCheckedChangeListener(null)
        // Only 0 means off; any other status, such as 1 or 2, shows the switch checked and "ON".
        when (item.switchStatus) {
            0 -> {
                sw_device.isChecked = false
                txt_device_status.text = "OFF"
            }
            else -> {
                sw_device.isChecked = true
                txt_device_status.text = "ON"
            }
        }

        // The switch and its status are only shown for water dispensers
        sw_device.visibility = View.INVISIBLE
        txt_device_status.visibility = View.INVISIBLE
        // Both views are reset to INVISIBLE on every bind, so a recycled row that last showed a
        // water dispenser does not keep them; an unknown product key sets no image and leaves the
        // recycled one.
        if(item.productKey == DeviceEnum.WATER_DISPENSOR.productId){
            iv_device.setImageResource(DeviceEnum.WATER_DISPENSOR.image!!)
            sw_device.visibility = View.VISIBLE
            txt_device_status.visibility = View.VISIBLE
        }else if(item.productKey ==  DeviceEnum.MONITOR_FEEDER.productId){
            iv_device.setImageResource(DeviceEnum.MONITOR_FEEDER.image!!)
        }else if(item.productKey == DeviceEnum.SMART_FEEDER.productId){
            iv_device.setImageResource(DeviceEnum.SMART_FEEDER.image!!)
        }else if(item.productKey == DeviceEnum.LOCATOR.productId){
            iv_device.setImageResource(DeviceEnum.LOCATOR.image!!)
        }
        // The lambda captures this item, so it always reports the id of the entry currently bound
        // to the row.
        sw_device.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitch.invoke(item.deviceId, isChecked)
        }

    }
}
