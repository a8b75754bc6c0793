/*
 * Converts between dp and pixels by the display density.
 */
package com.evlalor.pettalk.utils

import android.content.Context

object DisplayUtil {
    /**
     * Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 28px.
     */
    fun dip2px(dpValue: Float, context: Context): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun px2dip(pxValue: Float, context: Context): Float =
        pxValue / context.resources.displayMetrics.density

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
