package com.evlalor.pettalk.utils

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object SetStatusBarColorUtil {
    /** Paints the status bar; dark icons on a light bar when lightBar is true. */
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int, lightBar: Boolean) {
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (lightBar) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
