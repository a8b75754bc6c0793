/*
 * Flags clicks that come too soon after the previous one, using one timestamp shared by every
 * caller.
 */
package com.evlalor.pettalk.utils

/**
 * Description: 防止快速点击
 */
object FastClickUtils {

    private var FAST_CLICK_DELAY_TIME = 500 // 快速点击间隔

    private var lastClickTime: Long = 0
    /**
     * Each call stores time as the interval and records itself as the last click. For example,
     * calls at 1000 and 1300 ms with time 500 make the second call return true.
     */
    fun isFastClick(time:Int): Boolean {
        FAST_CLICK_DELAY_TIME = time
        val currentClickTime = System.currentTimeMillis() //获取当前系统的时间(精确到毫秒)
        val isFastClick = currentClickTime - lastClickTime < FAST_CLICK_DELAY_TIME // 判断是是否是快速点击
        lastClickTime = currentClickTime
        return isFastClick
    }
}
