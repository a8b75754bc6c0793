/*
 * Lists the supported device kinds, each tying a product id string to an icon resource and a
 * display name.
 */
package com.evlalor.pettalk.utils

import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R

/**
 * deviceName is read through AppGlobals.getApplication() once, when the enum is first used, so it
 * keeps the language of that moment.
 */
enum class DeviceEnum(val productId: String, val image: Int?, val deviceName: String) {

    WATER_DISPENSOR("iwucav54cspewyyd", R.mipmap.ic_water_dispenser, AppGlobals.getApplication().getString(R.string.water_dispenser)),
    MONITOR_FEEDER("viumgfqe6mnaabtp", R.mipmap.ic_monitor_feeder, AppGlobals.getApplication().getString(R.string.monitor_feeder)),
    SMART_FEEDER("4v5ztdox457s02vn", R.mipmap.ic_smart_feeder, AppGlobals.getApplication().getString(R.string.smart_feeder)),
    LOCATOR("0003fa22f143ea7b", R.mipmap.ic_locator, AppGlobals.getApplication().getString(R.string.locator)),
}
